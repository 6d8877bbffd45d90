/*
 * Tells the user that internet is needed, either as a dialog with a close button for kind 0 or
 * through ToastUtils.showInternetCheck for any other kind.
 */
package app.conversation

import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertDialog
import helpers.ToastUtils

class InternetDialogAction(private val kind: Int) : (FragmentActivity) -> Unit {

    /**
     * These are shared instances for the two kinds, and FragmentSetupAction uses noInternetAction.
     */
    companion object {
        val noInternetAction = InternetDialogAction(0)
        val defaultAction = InternetDialogAction(1)
    }

    override fun invoke(activity: FragmentActivity) {
        when (kind) {
            0 -> {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("No internet Connection")
                builder.setMessage("Please turn on internet connection to continue")
                val dismissListener = DismissDialogListener()
                builder.setNegativeButton("close", dismissListener)
                builder.create().show()
            }
            else -> {
                ToastUtils.showInternetCheck(activity)
            }
        }
    }
}
