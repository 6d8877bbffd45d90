/*
 * EmojiPage calls this after each tapped emoji, and the context passed may be null.
 */
package emojiviews

import android.content.Context
import emojidata.Emoji

/** Told of each emoji typed from a page, so that it joins the recent emoji. */
interface RecentsCallback {
    fun addToRecents(context: Context?, emoji: Emoji)
}
