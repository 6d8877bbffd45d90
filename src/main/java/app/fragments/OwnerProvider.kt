/*
 * Supplies the object a view model is scoped to, chosen by `index`. Indexes 3 to 5 return the host
 * activity; 0 to 2 and any other value return the fragment itself.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class OwnerProvider(
    val fragment: Fragment,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                fragment
            }
            1 -> {
                fragment
            }

            2 -> {
                fragment
            }

            3 -> {
                requireHostActivity()
            }

            4 -> {
                requireHostActivity()
            }

            5 -> {
                requireHostActivity()
            }

            else -> {
                fragment

            }
        }
    }

    /**
     * Every branch calls requireActivity, which throws IllegalStateException when the fragment is
     * not attached, so indexes 3 to 5 work only after attach.
     */
    fun requireHostActivity(): FragmentActivity {
        return when (index) {
            3 -> {
                fragment.requireActivity()
            }

            4 -> {
                fragment.requireActivity()
            }

            else -> {
                fragment.requireActivity()

            }
        }
    }
}
