/*
 * A stateless object, callable with an activity, that sends the user to the app's settings page
 * through ToastUtils.
 */
package app.conversation

import androidx.fragment.app.FragmentActivity
import helpers.ToastUtils

/** Opens the app's settings page, where a refused permission can be granted. */
object PermissionHelper : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        ToastUtils.openAppSettings(activity)
    }
}
