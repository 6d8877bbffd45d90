/*
 * Stateless helpers behind a private constructor; nothing is kept between calls.
 */
package app.emoji;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Static helpers: the emoji panel's backspace icon, a linear step and a key's hint position.
 */
public final class BackspaceIconHelper {
    private BackspaceIconHelper() {
    }

    public static void setBackspaceIcon(int drawableRes, RequestManager requests, ImageView backspace) {
        // Glide loads the drawable into the view, with the load tied to the lifecycle of the
        // RequestManager passed in.
        requests.load(drawableRes).into(backspace);
    }

    public static float interpolate(float to, float from, float fraction, float start) {
        // Scales the span to − from by fraction and adds start, which need not equal from: with to
        // 10, from 2, fraction 0.5 and start 4 the result is 8.
        return (to - from) * fraction + start;
    }

    /** x of a hint drawn right of a key's middle: width / divisor + x + offset. */
    public static float centeredX(int width, int divisor, int x, int offset) {
        // width / divisor is integer division, so the remainder is dropped: width 101, divisor 2,
        // x 10 and offset 5 give 65. A divisor of 0 throws ArithmeticException.
        return (float) (width / divisor + x + offset);
    }

    /** y of a hint drawn above a key's middle: height / divisor + y - offset. */
    public static float centeredY(int height, int divisor, int y, int offset) {
        return (float) (height / divisor + y - offset);
    }
}
