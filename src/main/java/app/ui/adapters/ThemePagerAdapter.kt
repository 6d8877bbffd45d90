/*
 * Serves the given fragments to a ViewPager2, and the page count follows the list size.
 * createFragment returns the instance stored at that index.
 */
package app.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of the theme screen, in the order given. */
class ThemePagerAdapter(activity: FragmentActivity, private val pages: ArrayList<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) = pages[position]
}
