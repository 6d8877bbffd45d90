/*
 * Serves the solid-colour screen as a one-argument callback, and the order of the constructor
 * arguments fixes the branch: (context, fragment) gives 0 and (fragment, context) gives 1. Branch
 * 0 hands a loaded native ad item to NativeAdHelper under the key "solid_screen", along with both
 * ad containers and a dismiss action. Branch 1 confirms the theme, clears the selection and sets
 * adLoading. It then opens a bottom sheet with a focused text box and shows the soft keyboard for
 * it.
 */
package app.theme

import kotlin.Function1
import app.ui.handlers.BottomSheetHolder
import helpers.ToastUtils
import data.AppRepository
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import app.binding.TextKeyboardBottomSheetBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.resources2.LayoutIds
import app.nativeads.NativeAdHelper
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem
import kotlin.jvm.internal.Lambda

// Branch 0 shows a loaded native ad, any other branch opens the text preview sheet after a theme is applied.
class SolidThemeLambda(
    val branch: Int,
    val fragment: SolidThemeFragment,
    val context: FragmentActivity,
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    constructor(context: FragmentActivity, fragment: SolidThemeFragment) : this(0, fragment, context)
    constructor(fragment: SolidThemeFragment, context: FragmentActivity) : this(1, fragment, context)
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val item = value as NativeAdLoadItem
                val repository: AppRepository = NativeAdHelper.dataRepository
                val binding = fragment.binding;
                // When invoked, branch 0 hides both ad containers. It does so only while the
                // fragment is added and not detached.
                val dismissAction = SolidAdDismissAction(fragment, 0)
                val adCard = binding.nativeAdContainerTop;
                val placeholderCard = binding.nativeAdContainerBottom
                NativeAdHelper.loadScreenNativeAd(context, item, "solid_screen", adCard, placeholderCard, dismissAction)
            }

            else -> {
                ToastUtils.showToast(fragment, "Theme Selected  ")
                fragment.themesAdapter.clearSelection()
                // Blocks further theme taps while the sheet opens. A SolidAdFlagResetRunnable is
                // posted below to run after 1000 ms on the main thread.
                fragment.adLoading = true
                // The view is inflated without a parent, so it is handed whole to the bottom sheet
                // and not attached to the fragment's layout.
                val binding = TextKeyboardBottomSheetBinding.bind(
                    fragment.layoutInflater.inflate(
                        LayoutIds.text_keybaord_bottom_sheet,
                        null,
                        false
                    )
                )
                val tryKeyboardInput = binding.etTryKeyboard
                tryKeyboardInput.requestFocus()
                binding.ivCloseTry.setOnClickListener(ContextClickListener(context, 8))
                Handler(Looper.getMainLooper()).postDelayed(
                    SolidAdFlagResetRunnable(
                        fragment,
                        1
                    ), 1000L
                )
                // The host context and a lazily created instance are set up before showDialog() is
                // called.
                BottomSheetHolder.activity = context
                if (BottomSheetHolder.instance == null) {
                    BottomSheetHolder.instance = BottomSheetHolder()
                }
                // When invoked, branch 1 removes this view lifecycle owner's observers from
                // themePreviewNativeAd and NativeAdHelper.loadingState. Unlike branch 2, it leaves
                // adPending unchanged. The sheet is shown only if createDialog returns non-null.
                if (BottomSheetHolder.createDialog(
                        binding.getRoot(),
                        SolidAdDismissAction(fragment, 1)
                    ) != null
                ) {
                    BottomSheetHolder.showDialog()
                }
                // The keyboard is shown for the sheet's text box, which was given focus above.
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(tryKeyboardInput, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
