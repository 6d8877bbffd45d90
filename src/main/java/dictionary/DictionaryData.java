package dictionary;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;

/** Resource ids of the theme pages' grids: index i is theme i of its page. */
public final class DictionaryData {
    public static final int[] gradientBackgrounds = {DrawableRes.theme_grd_1, DrawableRes.theme_grd_2,
            DrawableRes.theme_grd_3, DrawableRes.theme_grd_4, DrawableRes.theme_grd_5, DrawableRes.theme_grd_6,
            DrawableRes.theme_grd_7, DrawableRes.theme_grd_8, DrawableRes.theme_grd_9};

    /** Solid theme i: background colour, key text colour and key background; light and dark alternate. */
    public static final int[] solidBackgrounds = {ColorRes.t1bb, ColorRes.t2bb, ColorRes.t3bb, ColorRes.t4bb,
            ColorRes.t5bb, ColorRes.t6bb, ColorRes.t7bb, ColorRes.t8bb, ColorRes.t9bb, ColorRes.t10bb, ColorRes.t11bb,
            ColorRes.t12bb, ColorRes.t13bb, ColorRes.t14bb, ColorRes.t15bb, ColorRes.t16bb, ColorRes.t17bb,
            ColorRes.t18bb, ColorRes.t19bb, ColorRes.t20bb, ColorRes.t21bb, ColorRes.t22bb, ColorRes.t23bb,
            ColorRes.t24bb};
    public static final int[] solidTextColors = new int[24];
    public static final int[] solidButtonDrawables = new int[24];

    static {
        for (int i = 0; i < 24; i++) {
            solidTextColors[i] = i % 2 == 0 ? ColorRes.black : ColorRes.white;
            solidButtonDrawables[i] = i % 2 == 0 ? DrawableRes.key_light : DrawableRes.key_dark;
        }
    }

    private DictionaryData() {
    }
}
