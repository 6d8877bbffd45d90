/*
 * Holds five animation ids as static ints; values rise with name order, with gaps.
 */
package app.resources2;

public abstract class AnimationIds {
    public static int click_lottie = 2131820544;
    public static int digidictarabic = 2131820546;
    public static int loading_animation = 2131820549;
    public static int splash_lottie = 2131820550;
    public static int welldone_lottie = 2131820551;
}
