package app.resources2;

/**
 * Each field holds the int Android uses to look up one drawable. The fields are not final, so Java
 * does not inline them.
 */
public abstract class DrawableRes {
    public static int background_theme_1 = 0x7f080400;
    public static int background_theme_2 = 0x7f080401;
    public static int background_theme_3 = 0x7f080402;
    public static int background_theme_4 = 0x7f080403;
    public static int background_theme_5 = 0x7f080404;
    public static int background_theme_6 = 0x7f080405;
    public static int background_theme_7 = 0x7f080406;
    public static int background_theme_8 = 0x7f080407;
    public static int background_theme_9 = 0x7f080408;
    public static int gradient_and_image_input_button = 0x7f080409;
    public static int ic_fill_favroite_icon = 0x7f070600;
    public static int ic_no_favourite_img = 0x7f070601;
    public static int ic_no_history_img = 0x7f070602;
    public static int ic_unfill_favorite_icon = 0x7f070603;
    public static int key_dark = 0x7f08040a;
    public static int key_light = 0x7f08040b;
    public static int normal_theme_tab_bacgroung = 0x7f08040c;
    public static int selected_theme_tab_bacgroung = 0x7f08040d;
    public static int theme_grd_1 = 0x7f08040e;
    public static int theme_grd_2 = 0x7f08040f;
    public static int theme_grd_3 = 0x7f080410;
    public static int theme_grd_4 = 0x7f080411;
    public static int theme_grd_5 = 0x7f080412;
    public static int theme_grd_6 = 0x7f080413;
    public static int theme_grd_7 = 0x7f080414;
    public static int theme_grd_8 = 0x7f080415;
    public static int theme_grd_9 = 0x7f080416;
    public static int theme_selected_frame = 0x7f080417;
}
