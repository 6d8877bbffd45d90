/*
 * Draws one emoji image as a text span. The drawable is loaded only on the first getDrawable call
 * and reused after that.
 */
package emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

/**
 * Image span that draws an emoji drawable at a given size in place of its characters.
 */
public final class EmojiSpan extends DynamicDrawableSpan {
    private final Context context;
    private final int drawableRes;
    private final int size;
    private Drawable drawable;

    public EmojiSpan(Context context, int drawableRes, int size) {
        // ALIGN_BOTTOM puts the bottom of the image on the bottom of the line.
        super(ALIGN_BOTTOM);
        this.context = context;
        this.drawableRes = drawableRes;
        this.size = size;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, drawableRes);
            // The bounds are a square of size by size pixels, and the span takes its width and
            // height from these bounds.
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }
}
