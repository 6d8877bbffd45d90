/*
 * Static parallel lookup tables for the gradient and solid theme pages, read by index. The three
 * solid arrays line up by position, so solid theme i uses solidBackgrounds[i], solidTextColors[i]
 * and solidButtonDrawables[i]. All three hold 24 entries and the gradient array holds nine. A new
 * solid theme needs an entry in each array at the same index.
 */
package data;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;

/** Resource ids of the theme pages' grids: index i is theme i of its page. */
public final class ThemeResources {
    public static final int[] gradientBackgrounds = {DrawableRes.theme_grd_1, DrawableRes.theme_grd_2,
            DrawableRes.theme_grd_3, DrawableRes.theme_grd_4, DrawableRes.theme_grd_5, DrawableRes.theme_grd_6,
            DrawableRes.theme_grd_7, DrawableRes.theme_grd_8, DrawableRes.theme_grd_9};

    /** Solid theme i: background colour, key text colour and key background. */
    public static final int[] solidBackgrounds = {ColorRes.t1bb, ColorRes.t2bb, ColorRes.t3bb, ColorRes.t4bb,
            ColorRes.t5bb, ColorRes.t6bb, ColorRes.t7bb, ColorRes.t8bb, ColorRes.t9bb, ColorRes.t10bb, ColorRes.t11bb,
            ColorRes.t12bb, ColorRes.t13bb, ColorRes.t14bb, ColorRes.t15bb, ColorRes.t16bb, ColorRes.t17bb,
            ColorRes.t18bb, ColorRes.t19bb, ColorRes.t20bb, ColorRes.t21bb, ColorRes.t22bb, ColorRes.t23bb,
            ColorRes.t24bb};
    public static final int[] solidTextColors = {ColorRes.t1txtclr, ColorRes.t2txtclr, ColorRes.t3txtclr,
            ColorRes.t4txtclr, ColorRes.t5txtclr, ColorRes.t6txtclr, ColorRes.t7txtclr, ColorRes.t8txtclr,
            ColorRes.t9txtclr, ColorRes.t10txtclr, ColorRes.t11txtclr, ColorRes.t12txtclr, ColorRes.t13txtclr,
            ColorRes.t14txtclr, ColorRes.t15txtclr, ColorRes.t16txtclr, ColorRes.t17txtclr, ColorRes.t18txtclr,
            ColorRes.t19txtclr, ColorRes.t20txtclr, ColorRes.t21txtclr, ColorRes.t22txtclr, ColorRes.t23txtclr,
            ColorRes.t24txtclr};
    /**
     * Sized by hand to match the 24 solid colours; the static block fills every slot with the same
     * key background, so all solid themes share it.
     */
    public static final int[] solidButtonDrawables = new int[24];

    static {
        java.util.Arrays.fill(solidButtonDrawables, DrawableRes.gradient_and_image_input_button);
    }

    private ThemeResources() {
    }
}
