package com.welnofen.voicekeyboard.emojiconsDigitalPashto;

import app.resources2.DrawableRes;
import app.resources2.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import androidx.appcompat.widget.AppCompatEditText;

import emoji.EmojiSpan;
import emoji.EmojiLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Edit text that overlays EmojiSpan images, sized emojiconSize, on recognised emoji characters.
 */
public final class Digiemojicondigiedittext extends AppCompatEditText {
    public int emojiconSize;

    public Digiemojicondigiedittext(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.digiEmojicndigi);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        // Falls back to the current text size when the attribute is absent.
        this.emojiconSize = (int) obtainStyledAttributes.getDimension(StyleableIds.digiEmojicndigi_emojdigiis, getTextSize());
        obtainStyledAttributes.recycle();
        // Re-setting the text runs onTextChanged again now that emojiconSize is set. Any call made
        // during the super constructor saw a size of 0.
        setText(getText());
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        SparseIntArray sparseIntArray = EmojiLookup.supplementaryEmojis;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Editable text = getText();
        Intrinsics.checkNotNull(text);
        int i4 = this.emojiconSize;
        int length = text.length();
        // Old spans are removed first, so repeated edits never stack spans on the same characters.
        Object[] spans = text.getSpans(0, length, EmojiSpan.class);
        for (Object removeSpan : spans) {
            text.removeSpan(removeSpan);
        }
        int i5 = 0;
        // i7 holds a drawable id, and 0 means no emoji. i6 is how many chars the match covers. It
        // is always at least 1 once the code-point path runs, so the loop always advances.
        while (i5 < length) {
            char charAt = text.charAt(i5);
            int i6;
            int i7;
            // characters in the U+E000..U+EFFF range
            if (charAt >> 12 == 14) {
                // A hit in the private-use table covers exactly one char.
                i7 = EmojiLookup.privateUseEmojis.get(charAt);
                if (i7 == 0) {
                    i6 = 0;
                } else {
                    i6 = 1;
                }
            } else {
                i7 = 0;
                i6 = 0;
            }
            // Falls through to code-point lookup when the private-use table has no entry.
            if (i7 == 0) {
                int codePoint = Character.codePointAt(text, i5);
                i6 = Character.charCount(codePoint);
                // Code points up to 255 are never looked up in the supplementary table.
                if (codePoint > 255) {
                    i7 = EmojiLookup.supplementaryEmojis.get(codePoint);
                }
                if (i7 == 0) {
                    int i8 = i5 + i6;
                    if (i8 < length) {
                        int codePointAt = Character.codePointAt(text, i8);
                        // U+20E3 combining enclosing keycap
                        if (codePointAt == 8419) {
                            i8 = Character.charCount(codePointAt);
                            // Only '#' (35) and '0'..'9' (48..57) form keycaps. For example, "1"
                            // followed by U+20E3 covers 2 chars. For other bases, i8 is reset so
                            // only the base is counted.
                            switch (codePoint) {
                                case 35:
                                    i7 = DrawableRes.emoji_0023;
                                    break;
                                case 48:
                                    i7 = DrawableRes.emoji_0030;
                                    break;
                                case 49:
                                    i7 = DrawableRes.emoji_0031;
                                    break;
                                case 50:
                                    i7 = DrawableRes.emoji_0032;
                                    break;
                                case 51:
                                    i7 = DrawableRes.emoji_0033;
                                    break;
                                case 52:
                                    i7 = DrawableRes.emoji_0034;
                                    break;
                                case 53:
                                    i7 = DrawableRes.emoji_0035;
                                    break;
                                case 54:
                                    i7 = DrawableRes.emoji_0036;
                                    break;
                                case 55:
                                    i7 = DrawableRes.emoji_0037;
                                    break;
                                case 56:
                                    i7 = DrawableRes.emoji_0038;
                                    break;
                                case 57:
                                    i7 = DrawableRes.emoji_0039;
                                    break;
                                default:
                                    i7 = 0;
                                    i8 = 0;
                                    break;
                            }
                            i6 += i8;
                        } else {
                            // regional indicator pairs (flags)
                            i8 = Character.charCount(codePointAt);
                            // Each case is a first regional indicator (U+1F1E6 + letter). Only the
                            // pairs CN, DE, ES, FR, GB, IT, JP, KR, RU and US map to a drawable.
                            switch (codePoint) {
                                case 127464:
                                    if (codePointAt == 127475) {
                                        i7 = DrawableRes.emoji_1f1e8_1f1f3;
                                        break;
                                    }
                                    i7 = 0;
                                    break;
                                case 127465:
                                    if (codePointAt == 127466) {
                                        i7 = DrawableRes.emoji_1f1e9_1f1ea;
                                        break;
                                    }
                                    i7 = 0;
                                    break;
                                case 127466:
                                    if (codePointAt == 127480) {
                                        i7 = DrawableRes.emoji_1f1ea_1f1f8;
                                        break;
                                    }
                                    i7 = 0;
                                    break;
                                case 127467:
                                    if (codePointAt == 127479) {
                                        i7 = DrawableRes.emoji_1f1eb_1f1f7;
                                        break;
                                    }
                                    i7 = 0;
                                    break;
                                case 127468:
                                    if (codePointAt == 127463) {
                                        i7 = DrawableRes.emoji_1f1ec_1f1e7;
                                        break;
                                    }
                                    i7 = 0;
                                    break;
                                case 127470:
                                    if (codePointAt == 127481) {
                                        i7 = DrawableRes.emoji_1f1ee_1f1f9;
                                        break;
                                    }
                                    i7 = 0;
                                    break;
                                case 127471:
                                    if (codePointAt == 127477) {
                                        i7 = DrawableRes.emoji_1f1ef_1f1f5;
                                        break;
                                    }
                                    i7 = 0;
                                    break;
                                case 127472:
                                    if (codePointAt == 127479) {
                                        i7 = DrawableRes.emoji_1f1f0_1f1f7;
                                        break;
                                    }
                                    i7 = 0;
                                    break;
                                case 127479:
                                    if (codePointAt == 127482) {
                                        i7 = DrawableRes.emoji_1f1f7_1f1fa;
                                        break;
                                    }
                                    i7 = 0;
                                    break;
                                case 127482:
                                    if (codePointAt == 127480) {
                                        i7 = DrawableRes.emoji_1f1fa_1f1f8;
                                        break;
                                    }
                                    i7 = 0;
                                    break;
                                default:
                                    i8 = 0;
                                    i7 = 0;
                                    break;
                            }
                            i6 += i8;
                        }
                    }
                }
            }
            if (i7 > 0) {
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
                // absorbed into the span.
                text.setSpan(new EmojiSpan(context, i7, i4), i5, i5 + i6, 33);
            }
            i5 += i6;
        }
    }

    public final void setEmojiconSize(int i) {
        this.emojiconSize = i;
    }
}
