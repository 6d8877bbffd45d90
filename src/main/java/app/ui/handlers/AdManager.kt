package app.ui.handlers

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Holds the one bottom sheet the screens show at a time (theme preview, try-the-keyboard, item
 * dialogs): create it on [context] around a view, show it, dismiss it. The callers reach the
 * same steps under several names.
 */
class AdManager {
    fun showBanner(view: View): Any? = createDialog(view, null)

    companion object {
        @JvmField
        var context: FragmentActivity? = null

        @JvmField
        var instance: AdManager? = null

        @JvmField
        var dialog: BottomSheetDialog? = null

        var activity: FragmentActivity?
            get() = context
            set(value) { context = value }
        var hostContext: FragmentActivity?
            get() = context
            set(value) { context = value }
        var currentActivity: FragmentActivity?
            get() = context
            set(value) { context = value }

        @JvmStatic
        fun getInstance(): AdManager = instance ?: AdManager().also { instance = it }

        /** Builds the sheet around view (replacing any open one); onDismiss runs when it closes. */
        @JvmStatic
        fun createDialog(view: View, onDismiss: (() -> Unit)?): Any? {
            val host = context ?: return null
            dialog?.dismiss()
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            val sheet = BottomSheetDialog(host)
            sheet.setContentView(view)
            sheet.setOnDismissListener { onDismiss?.invoke() }
            dialog = sheet
            return sheet
        }

        @JvmStatic fun setupDialog(view: View, onDismiss: (() -> Unit)?) = createDialog(view, onDismiss)
        @JvmStatic fun setDialogView(view: View, onDismiss: (() -> Unit)?) = createDialog(view, onDismiss)
        @JvmStatic fun show(view: View, onDismiss: (() -> Unit)?) = createDialog(view, onDismiss)

        /** Shows the sheet built last. */
        @JvmStatic
        fun showDialog() {
            dialog?.show()
        }

        @JvmStatic fun dismiss() = showDialog()
        @JvmStatic fun refreshBanner() = showDialog()

        /** Closes the open sheet, if any. */
        @JvmStatic
        fun show() {
            dialog?.dismiss()
            dialog = null
        }

        @JvmStatic fun showAd() = show()
    }
}
