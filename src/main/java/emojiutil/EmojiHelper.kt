package emojiutil

import androidx.viewpager.widget.ViewPager

/** Page-change listener the emoji pager is given besides the popup itself. */
class EmojiHelper : ViewPager.SimpleOnPageChangeListener()
