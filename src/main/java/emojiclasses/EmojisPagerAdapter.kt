/*
 * Shows prebuilt emoji pages in a ViewPager. Each page's own view is attached when its position
 * comes into range and detached when it leaves, and that view is the key the pager tracks.
 */
package emojiclasses

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import emojiviews.EmojiPage

/** Pager adapter over the emoji pages, one grid per tab. */
class EmojisPagerAdapter(val pages: List<EmojiPage>) : PagerAdapter() {
    override fun getCount() = pages.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pages[position].rootView
        // The page view must have no parent at this point. destroyItem removes it, so it can be
        // attached again later.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any) = view === item
}
