/*
 * Starts from a snapshot of the store. addEmoji pushes into the store and refills the adapter from
 * it, so the grid shows the new order. The page's own grid gets no recents callback, so tapping a
 * recent emoji types it without reordering the list.
 */
package emojiviews

import android.content.Context
import app.emoji.EmojiPopup
import emojidata.Emoji

/** The recents page: the emoji of [RecentEmojiStore], newest first. */
class RecentEmojisPage(context: Context, recents: RecentsCallback) :
    EmojiPage(context, RecentEmojiStore.getRecentStore(context)!!.toTypedArray(), null, recents as? EmojiPopup) {

    fun addEmoji(context: Context, emoji: Emoji) {
        val store = RecentEmojiStore.getRecentStore(context)!!
        store.push(emoji)
        adapter.clear()
        adapter.addAll(store)
    }
}
