// Stand-in for com.github.zagum:speechrecognitionview's RecognitionProgressView (not served by any
// registry): a plain view with the members the app calls. play() shows animated bars while the
// recognizer listens, d() stops them and b() lays them flat again.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animating;
    private int frame;

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4285F4);
    }

    public void play() {
        animating = true;
        invalidate();
    }

    /** Stops the animation. */
    public void d() {
        animating = false;
    }

    /** Lays the bars flat. */
    public void b() {
        frame = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 11f, mid = getHeight() / 2f;
        for (int i = 0; i < 5; i++) {
            float h = animating ? w * (1 + (frame + i * 2) % 5) : w / 2;
            canvas.drawRoundRect(w * (1 + 2 * i), mid - h, w * (2 + 2 * i), mid + h, w / 2, w / 2, paint);
        }
        if (animating) {
            frame++;
            postInvalidateDelayed(120);
        }
    }
}
