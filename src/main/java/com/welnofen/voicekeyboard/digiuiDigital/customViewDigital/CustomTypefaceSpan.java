/*
 * Text span that applies one fixed typeface to the paint both when drawing and when measuring, so
 * measured widths match the drawn glyphs.
 */
package com.welnofen.voicekeyboard.digiuiDigital.customViewDigital;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.StyleSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends StyleSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        // Neither override calls super, so the NORMAL style given here never changes the paint.
        super(android.graphics.Typeface.NORMAL);
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "tp");
        paint.setTypeface(typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "p");
        paint.setTypeface(typeface);
    }
}
