/*
 * All state lives in companion fields, so every caller shares one activity, one holder instance
 * and one dialog. activity must be set before createDialog, which returns null otherwise.
 * showDialog displays whatever sheet was built last. dismissDialog both closes the sheet and
 * forgets it.
 */
package app.ui.handlers

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Holds the one bottom sheet the screens show at a time (theme preview, try-the-keyboard, item
 * dialogs): create it on [activity] around a view, show it, dismiss it.
 */
class BottomSheetHolder {
    /**
     * An instance shortcut for the companion builder, with no dismiss callback.
     */
    fun createDialog(view: View): Any? = createDialog(view, null)

    companion object {
        @JvmField
        var activity: FragmentActivity? = null

        @JvmField
        var instance: BottomSheetHolder? = null

        @JvmField
        var dialog: BottomSheetDialog? = null

        @JvmStatic
        fun getInstance(): BottomSheetHolder = instance ?: BottomSheetHolder().also { instance = it }

        /** Builds the sheet around view (replacing any open one); onDismiss runs when it closes. */
        @JvmStatic
        fun createDialog(view: View, onDismiss: (() -> Unit)?): Any? {
            val host = activity ?: return null
            // Dismissing the old sheet runs that sheet's own dismiss listener, so its onDismiss
            // fires before the new sheet is built.
            dialog?.dismiss()
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            // The view was detached from its old parent just above, because adding a view that
            // still has a parent throws IllegalStateException. A view reused from an earlier sheet
            // needs this step.
            val sheet = BottomSheetDialog(host)
            sheet.setContentView(view)
            sheet.setOnDismissListener { onDismiss?.invoke() }
            dialog = sheet
            return sheet
        }

        /** Shows the sheet built last. */
        @JvmStatic
        fun showDialog() {
            dialog?.show()
        }

        /** Closes the open sheet, if any. */
        @JvmStatic
        fun dismissDialog() {
            dialog?.dismiss()
            // The field is cleared, so showDialog after a dismissal shows nothing until
            // createDialog runs again.
            dialog = null
        }
    }
}
