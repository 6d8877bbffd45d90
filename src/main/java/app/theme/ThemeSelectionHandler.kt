/*
 * Serves BackgroundThemeFragment in two roles, chosen by which constructor is used. Kind 0
 * receives a native ad load item and loads the background_screen ad into the fragment's top and
 * bottom containers, with BackgroundAdDismissAction kind 0 as the hide callback. Kind 1 confirms a
 * theme choice: it clears the grid selection, sets adLoading and opens a try-keyboard bottom sheet
 * through the shared BottomSheetHolder. It then shows the soft keyboard on the sheet's input and,
 * one second later, posts BackgroundAdFlagResetRunnable kind 1.
 */
package app.theme

import app.ui.handlers.BottomSheetHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.binding.TextKeyboardBottomSheetBinding
import androidx.fragment.app.FragmentActivity
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import app.nativeads.NativeAdHelper
import helpers.ToastUtils
import androidx.constraintlayout.widget.ConstraintLayout
import voicekeyboard.R

class ThemeSelectionHandler : (Any?) -> Unit {
    /**
     * Only argument order tells the constructors apart: (activity, fragment) gives kind 0 and
     * (fragment, activity) gives kind 1.
     */
    val kind: Int
    val activity: FragmentActivity
    val fragment: BackgroundThemeFragment

    constructor(activity: FragmentActivity, fragment: BackgroundThemeFragment) {
        this.kind = 0
        this.activity = activity
        this.fragment = fragment
    }

    constructor(fragment: BackgroundThemeFragment, activity: FragmentActivity) {
        this.kind = 1
        this.fragment = fragment
        this.activity = activity
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as NativeAdLoadItem
                val binding = fragment.binding
                val onAdHidden = BackgroundAdDismissAction(fragment, 0)
                NativeAdHelper.loadScreenNativeAd(
                    activity, item, "background_screen", binding.nativeAdContainerTop, binding.nativeAdContainerBottom, onAdHidden
                )
            }
            else -> {
                // The value is only checked to be a Boolean; its content is not used.
                value as Boolean
                ToastUtils.showToast(fragment, "Theme Selected")
                fragment.themesAdapter.clearSelection()
                // While adLoading is true, BackgroundThemeHandler kind 0 will not open a preview
                // sheet.
                fragment.adLoading = true
                val view = fragment.layoutInflater.inflate(R.layout.text_keybaord_bottom_sheet, null, false)
                val sheetBinding = TextKeyboardBottomSheetBinding.bind(view)
                sheetBinding.ivCloseTry.setOnClickListener(ContextClickListener(activity, 2))
                BottomSheetHolder.activity = activity
                // The shared BottomSheetHolder is created lazily. Its activity is assigned beforehand, so
                // it refers to the current screen.
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                // A view can have only one parent, so it is detached before it is handed to
                // createDialog.
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                BottomSheetHolder.createDialog(sheetBinding.getRoot(), BackgroundAdDismissAction(fragment, 1))
                BottomSheetHolder.showDialog()
                val input: View = sheetBinding.etTryKeyboard
                input.requestFocus()
                // Focus is requested first so the keyboard attaches to the input view.
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
                // BackgroundAdFlagResetRunnable kind 1 runs on the main thread after 1000 ms.
                Handler(Looper.getMainLooper()).postDelayed(BackgroundAdFlagResetRunnable(fragment, 1), 1000L)
            }
        }
    }
}
