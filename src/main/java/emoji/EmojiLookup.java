/*
 * Builds two static lookup tables from character to emoji drawable once, when the class loads.
 * Every listed character maps to the same image.
 */
package emoji;

import android.util.SparseIntArray;

import app.resources2.DrawableRes;

/**
 * Emoji images of the emoji edit text by character: the private-use (U+E000..U+EFFF) table and
 * the code-point table (the smileys U+1F600..U+1F64F).
 */
public final class EmojiLookup {
    public static final SparseIntArray privateUseEmojis = new SparseIntArray();
    /**
     * Keyed by code point, because values above U+FFFF don't fit in one Java char. The loop puts
     * 80 keys, and a key that is missing reads back as 0 from get.
     */
    public static final SparseIntArray supplementaryEmojis = new SparseIntArray();

    static {
        privateUseEmojis.put(0xE415, DrawableRes.emoji_face);
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            supplementaryEmojis.put(codePoint, DrawableRes.emoji_face);
        }
    }

    private EmojiLookup() {
    }
}
