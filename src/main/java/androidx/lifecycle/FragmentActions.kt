package androidx.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runs an action with the fragment's host activity; nothing when the fragment is not attached.
 */
object FragmentActions {
    @JvmStatic
    fun runWithActivity(fragment: Fragment, action: (FragmentActivity) -> Unit) {
        fragment.activity?.let(action)
    }
}
