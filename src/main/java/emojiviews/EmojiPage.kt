/*
 * Each page inflates its grid once and keeps both the view and its adapter for the pager and for
 * subclasses to reuse. The inflated layout must be a GridView, because it is cast to one.
 */
package emojiviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.GridView
import app.emoji.EmojiPopup
import app.resources2.LayoutIds
import emojidata.Emoji

/** One page of the emoji pager: a grid of emoji; a tap types the emoji and adds it to recents. */
open class EmojiPage(context: Context, emojis: Array<Emoji>, recents: RecentsCallback?, popup: EmojiPopup?) {
    val rootView: View = LayoutInflater.from(context).inflate(LayoutIds.emojicon_grid, null, false)
    /**
     * The adapter is built over a mutable copy of the array, so clear and addAll (which the
     * recents page uses) work on it.
     */
    val adapter = ArrayAdapter(context, LayoutIds.emojicon_item, emojis.toMutableList())

    init {
        val grid = rootView as GridView
        grid.adapter = adapter
        // The emoji is typed first and then added to the recents. With no popup or no listener,
        // nothing is typed, but the emoji still joins the recents.
        grid.setOnItemClickListener { _, _, position, _ ->
            val emoji = adapter.getItem(position)!!
            popup?.emojiListener?.onEmojiClicked(emoji)
            recents?.addToRecents(context, emoji)
        }
    }
}
