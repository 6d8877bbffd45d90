/*
 * Keeps the recent emoji as a list that is loaded once from the "emojicon" preferences file. push
 * changes only memory and flush writes the list back, so any recents made since the last flush are
 * lost without a flush.
 */
package emojiviews

import android.content.Context
import android.content.SharedPreferences
import emojidata.Emoji

/** The recent emoji, newest first, kept in the preferences; also holds the last emoji page. */
class RecentEmojiStore private constructor(private val context: Context) : ArrayList<Emoji>() {

    init {
        // Entries are stored joined by '~'. Empty pieces are dropped, so an unset or empty value
        // gives an empty list.
        prefs().getString("recent_emojis", "")!!.split('~').filter { it.isNotEmpty() }.mapTo(this, ::Emoji)
    }

    fun prefs(): SharedPreferences = context.getSharedPreferences("emojicon", Context.MODE_PRIVATE)

    fun savedPage(): Int = prefs().getInt("recent_page", 0)

    fun push(emoji: Emoji) {
        // Removing first keeps each emoji only once and moves a repeat to the front: [A, B, C]
        // becomes [B, A, C] after push(B). The list is then cut to the newest 40.
        remove(emoji)
        add(0, emoji)
        while (size > 40) removeAt(size - 1)
    }

    fun flush() {
        // commit writes synchronously on the calling thread.
        prefs().edit().putString("recent_emojis", joinToString("~")).commit()
    }

    companion object {
        private var instance: RecentEmojiStore? = null

        @JvmStatic
        fun getRecentStore(context: Context?): RecentEmojiStore? {
            val app = context?.applicationContext
            // A null context returns whatever instance exists, which may be null. A different
            // application context rebuilds the store from the saved value, which drops any
            // unflushed pushes.
            if (app != null && instance?.context !== app) instance = RecentEmojiStore(app)
            return instance
        }
    }
}
