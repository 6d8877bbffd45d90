/*
 * A single-method callback, so a Kotlin lambda can stand for it wherever an emoji tap is handled.
 */
package emojiclasses

import emojidata.Emoji

/** Receives the emoji tapped in the emoji panel (the keyboard types it). */
fun interface EmojiClickListener {
    fun onEmojiClicked(emoji: Emoji)
}
