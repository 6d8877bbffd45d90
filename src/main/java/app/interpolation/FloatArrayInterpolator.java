/*
 * Maps animation progress through a table of evenly spaced samples that a subclass supplies to the
 * constructor. The method works out which pair of neighbouring samples the input falls between and
 * how far along that step it is, then combines them with BackspaceIconHelper.interpolate. Inputs
 * at or beyond either end are clamped to 0 and 1.
 */
package app.interpolation;

import android.view.animation.Interpolator;

import app.emoji.BackspaceIconHelper;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;

    public final float stepSize;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        // Width of one step in input terms; for five values it is 1 / 4 = 0.25. The table needs at
        // least two values, or the index computed below goes negative.
        this.stepSize = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] points = this.values;
        // For five values and input 0.6: (int)(4 * 0.6) = 2, and min(2, 3) keeps it at 2. The cap
        // at length minus 2 keeps position + 1 inside the array.
        int position = Math.min((int) ((points.length - 1) * input), points.length - 2);
        float quantized = position * this.stepSize;
        // Continuing the example, quantized is 2 * 0.25 = 0.5 and the fraction is (0.6 - 0.5) /
        // 0.25 = 0.4, passed along with points[3] and points[2].
        return BackspaceIconHelper.interpolate(points[position + 1], points[position], (input - quantized) / this.stepSize, points[position]);
    }
}
