package com.welnofen.voicekeyboard.digimodelsDigital;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.welnofen.voicekeyboard.digiuiDigital.customViewDigital.CustomTypefaceSpan;

import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Font, colour and text size (all resource ids) for one inclusive range of characters of a
 * heading.
 */
public final class Style {
    public final IntRange range;
    public final int fontRes;
    public final int colorRes;
    public final int textSizeRes;

    public Style(IntRange range, int fontRes, int colorRes, int textSizeRes) {
        this.range = range;
        this.fontRes = fontRes;
        this.colorRes = colorRes;
        this.textSizeRes = textSizeRes;
    }

    /** Shows text in the view with each style spanned over its range. */
    public static void applyStyles(TextView view, String text, List<Style> styles, Context context) {
        SpannableString spannable = new SpannableString(text);
        for (Style style : styles) {
            int start = style.range.getFirst();
            int end = style.range.getLast() + 1;
            spannable.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(context, style.fontRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, style.colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(style.textSizeRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
    }
}
