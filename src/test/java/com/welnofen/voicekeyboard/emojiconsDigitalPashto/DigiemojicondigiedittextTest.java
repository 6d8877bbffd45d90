/*
 * Builds the emoji edit text with its emoji size attribute set to 30px, then checks that setText
 * replaces each emoji in the text with an EmojiSpan of the right drawable and size.
 */
package com.welnofen.voicekeyboard.emojiconsDigitalPashto;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import com.welnofen.voicekeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources2.DrawableRes;
import emoji.EmojiSpan;

@RunWith(RobolectricTestRunner.class)
public class DigiemojicondigiedittextTest {
    @Test
    public void emojiInTheTextBecomesAnImageSpanOfEmojiconSize() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.emojdigiis, "30px").build();
        Digiemojicondigiedittext edit = new Digiemojicondigiedittext(activity, attrs);

        // Code units: "a" at 0, U+1F600 as a surrogate pair at 1–2, "b" at 3, "1" plus U+20E3 as a
        // keycap at 4–5, then the flag U+1F1FA U+1F1F8 at 6–9; so there are three spans, and the
        // first spans 1 to 3.
        edit.setText("a\uD83D\uDE00b1\u20E3\uD83C\uDDFA\uD83C\uDDF8");

        Editable text = edit.getText();
        EmojiSpan[] spans = text.getSpans(0, text.length(), EmojiSpan.class);
        assertEquals(3, spans.length);
        assertEquals(1, text.getSpanStart(spans[0]));
        assertEquals(3, text.getSpanEnd(spans[0]));
        assertEquals(DrawableRes.emoji_0031, spans[1].getDrawableRes());
        assertEquals(DrawableRes.emoji_1f1fa_1f1f8, spans[2].getDrawableRes());
        // The drawable's bounds take the 30px size from the attribute.
        assertEquals(30, spans[0].getDrawable().getBounds().width());
    }
}
