/*
 * Edit text that draws recognised emoji as image spans. On every text change it removes all
 * existing EmojiSpans and rescans the whole text from left to right. A char in U+E000..U+EFFF is
 * looked up in one table and other code points above 255 in a second. If both fail, it tries
 * keycap sequences (a digit or '#' plus U+20E3) and a fixed set of flag pairs. Each match becomes
 * an EmojiSpan of emojiconSize pixels over the matched chars. The constructor reads that size from
 * the view's attributes, then re-sets the text so the first scan uses it.
 */
package com.welnofen.voicekeyboard.emojiconsDigitalPashto;

import app.resources2.DrawableRes;
import app.resources2.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import emoji.EmojiSpan;
import emoji.EmojiLookup;

import kotlin.jvm.internal.Intrinsics;

public final class Digiemojicondigiedittext extends AppCompatEditText {
    /**
     * Size given to each new EmojiSpan; spans already in the text keep the size they were created
     * with until the next text change rebuilds them.
     */
    public int emojiconSize;

    public Digiemojicondigiedittext(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.digiEmojicndigi);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        // getDimension returns pixels and the cast truncates, e.g. 20.7 becomes 20; with no
        // attribute set it defaults to the current text size.
        this.emojiconSize = (int) attributes.getDimension(StyleableIds.digiEmojicndigi_emojdigiis, getTextSize());
        attributes.recycle();
        // Re-setting the same text fires onTextChanged, so text coming from the layout gets spans
        // built with the size just read.
        setText(getText());
    }

    @Override
    public final void onTextChanged(CharSequence changedText, int start, int lengthBefore, int lengthAfter) {
        Intrinsics.checkNotNullParameter(changedText, "text");
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Editable text = getText();
        Intrinsics.checkNotNull(text);
        int emojiSize = this.emojiconSize;
        // length is read once; the loop only adds spans, which doesn't change the text length.
        int length = text.length();
        Object[] spans = text.getSpans(0, length, EmojiSpan.class);
        for (Object removeSpan : spans) {
            text.removeSpan(removeSpan);
        }
        int index = 0;
        // drawableId 0 means no emoji. matchLength is how many chars the match covers. It is always
        // at least 1 once the code-point path runs, so the loop always advances.
        while (index < length) {
            char firstChar = text.charAt(index);
            int matchLength;
            int drawableId;
            // characters in the U+E000..U+EFFF range
            if (firstChar >> 12 == 14) {
                // A result of 0 counts as no match and sends the char on to the code-point lookups
                // below.
                drawableId = EmojiLookup.privateUseEmojis.get(firstChar);
                if (drawableId == 0) {
                    matchLength = 0;
                } else {
                    matchLength = 1;
                }
            } else {
                drawableId = 0;
                matchLength = 0;
            }
            if (drawableId == 0) {
                // codePointAt joins a surrogate pair into one code point, so matchLength is 2 for
                // a supplementary character such as U+1F600 and 1 for any other char, including a
                // lone surrogate.
                int codePoint = Character.codePointAt(text, index);
                matchLength = Character.charCount(codePoint);
                // Code points up to 255 skip this table, so plain ASCII and Latin-1 letters are
                // never looked up here; they can still start a keycap below.
                if (codePoint > 255) {
                    drawableId = EmojiLookup.supplementaryEmojis.get(codePoint);
                }
                if (drawableId == 0) {
                    // Pair matching starts only when a single character gave no drawable and
                    // another code point follows; the last code point of the text is never paired.
                    int next = index + matchLength;
                    if (next < length) {
                        int nextCodePoint = Character.codePointAt(text, next);
                        // U+20E3 combining enclosing keycap
                        if (nextCodePoint == 8419) {
                            // next now holds the keycap mark's own length, 1 char, to be added to
                            // the base's length.
                            next = Character.charCount(nextCodePoint);
                            // Only '#' (35) and '0'..'9' (48..57) form keycaps. For example, "1"
                            // followed by U+20E3 covers 2 chars. For other bases, next is reset so
                            // only the base is counted.
                            switch (codePoint) {
                                case 35:
                                    drawableId = DrawableRes.emoji_0023;
                                    break;
                                case 48:
                                    drawableId = DrawableRes.emoji_0030;
                                    break;
                                case 49:
                                    drawableId = DrawableRes.emoji_0031;
                                    break;
                                case 50:
                                    drawableId = DrawableRes.emoji_0032;
                                    break;
                                case 51:
                                    drawableId = DrawableRes.emoji_0033;
                                    break;
                                case 52:
                                    drawableId = DrawableRes.emoji_0034;
                                    break;
                                case 53:
                                    drawableId = DrawableRes.emoji_0035;
                                    break;
                                case 54:
                                    drawableId = DrawableRes.emoji_0036;
                                    break;
                                case 55:
                                    drawableId = DrawableRes.emoji_0037;
                                    break;
                                case 56:
                                    drawableId = DrawableRes.emoji_0038;
                                    break;
                                case 57:
                                    drawableId = DrawableRes.emoji_0039;
                                    break;
                                default:
                                    drawableId = 0;
                                    next = 0;
                                    break;
                            }
                            // A keycap base gives 1 + 1 = 2 chars, e.g. "#" plus U+20E3; any other
                            // base keeps its own length, and the keycap mark is scanned next on
                            // its own.
                            matchLength += next;
                        } else {
                            // regional indicator pairs (flags)
                            next = Character.charCount(nextCodePoint);
                            // Each regional indicator is a surrogate pair, so a listed flag such
                            // as U+1F1FA U+1F1F8 covers 2 + 2 = 4 chars. This branch runs for any
                            // following code point, not only indicators, and the default case
                            // resets next for first code points outside the list.
                            switch (codePoint) {
                                case 127464:
                                    if (nextCodePoint == 127475) {
                                        drawableId = DrawableRes.emoji_1f1e8_1f1f3;
                                        break;
                                    }
                                    drawableId = 0;
                                    break;
                                case 127465:
                                    if (nextCodePoint == 127466) {
                                        drawableId = DrawableRes.emoji_1f1e9_1f1ea;
                                        break;
                                    }
                                    drawableId = 0;
                                    break;
                                case 127466:
                                    if (nextCodePoint == 127480) {
                                        drawableId = DrawableRes.emoji_1f1ea_1f1f8;
                                        break;
                                    }
                                    drawableId = 0;
                                    break;
                                case 127467:
                                    if (nextCodePoint == 127479) {
                                        drawableId = DrawableRes.emoji_1f1eb_1f1f7;
                                        break;
                                    }
                                    drawableId = 0;
                                    break;
                                case 127468:
                                    if (nextCodePoint == 127463) {
                                        drawableId = DrawableRes.emoji_1f1ec_1f1e7;
                                        break;
                                    }
                                    drawableId = 0;
                                    break;
                                case 127470:
                                    if (nextCodePoint == 127481) {
                                        drawableId = DrawableRes.emoji_1f1ee_1f1f9;
                                        break;
                                    }
                                    drawableId = 0;
                                    break;
                                case 127471:
                                    if (nextCodePoint == 127477) {
                                        drawableId = DrawableRes.emoji_1f1ef_1f1f5;
                                        break;
                                    }
                                    drawableId = 0;
                                    break;
                                case 127472:
                                    if (nextCodePoint == 127479) {
                                        drawableId = DrawableRes.emoji_1f1f0_1f1f7;
                                        break;
                                    }
                                    drawableId = 0;
                                    break;
                                case 127479:
                                    if (nextCodePoint == 127482) {
                                        drawableId = DrawableRes.emoji_1f1f7_1f1fa;
                                        break;
                                    }
                                    drawableId = 0;
                                    break;
                                case 127482:
                                    if (nextCodePoint == 127480) {
                                        drawableId = DrawableRes.emoji_1f1fa_1f1f8;
                                        break;
                                    }
                                    drawableId = 0;
                                    break;
                                default:
                                    next = 0;
                                    drawableId = 0;
                                    break;
                            }
                            // When the first code point is one of the listed indicators but the
                            // second doesn't complete a flag, drawableId is 0 yet next keeps the
                            // second's length, so both are passed over with no span; e.g. U+1F1E8
                            // followed by 'a' advances 3 chars.
                            matchLength += next;
                        }
                    }
                }
            }
            // Only positive ids create a span; unmatched text just advances by matchLength.
            if (drawableId > 0) {
                // Exclusive at both ends, so text typed at either edge is not
                // absorbed into the span.
                text.setSpan(new EmojiSpan(context, drawableId, emojiSize), index, index + matchLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index += matchLength;
        }
    }

    /**
     * Stores the size only; no rescan or redraw follows here.
     */
    public final void setEmojiconSize(int size) {
        this.emojiconSize = size;
    }
}
