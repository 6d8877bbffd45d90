/*
 * A static lookup table of background image ids for the background theme page. The private
 * constructor stops instances, and a theme index outside 0 to 8 throws
 * ArrayIndexOutOfBoundsException.
 */
package data;

import app.resources2.DrawableRes;

/** Background images of the background theme page: index i is theme i. */
public final class ThemeDrawables {
    public static final int[] backgrounds = {DrawableRes.background_theme_1, DrawableRes.background_theme_2,
            DrawableRes.background_theme_3, DrawableRes.background_theme_4, DrawableRes.background_theme_5,
            DrawableRes.background_theme_6, DrawableRes.background_theme_7, DrawableRes.background_theme_8,
            DrawableRes.background_theme_9};

    private ThemeDrawables() {
    }
}
