/*
 * Follows pager swipes on the theme screen by selecting the matching tab.
 */
package callbacks

import androidx.viewpager2.widget.ViewPager2
import app.fragments.ThemeFragment

/** Kind 3: keeps the theme screen's selected tab on the page the pager shows. */
class PageChangeHandler(val fragment: ThemeFragment, val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val tabs = fragment.binding.tabLayout
        // Only a tab that differs is selected, so a page already matched by its tab triggers no
        // new selection.
        if (tabs.selectedTabPosition != position) tabs.selectTab(tabs.getTabAt(position))
    }
}
