package app.resources2;

/**
 * Each field holds the int Android uses to look up one drawable. The fields are not final, so Java
 * does not inline them.
 */
public abstract class DrawableRes {
    public static int background_theme_1 = 0x7f070400;
    public static int background_theme_2 = 0x7f070401;
    public static int background_theme_3 = 0x7f070402;
    public static int background_theme_4 = 0x7f070403;
    public static int background_theme_5 = 0x7f070404;
    public static int background_theme_6 = 0x7f070405;
    public static int background_theme_7 = 0x7f070406;
    public static int background_theme_8 = 0x7f070407;
    public static int background_theme_9 = 0x7f070408;
    public static int gradient_and_image_input_button = 0x7f070409;
    public static int ic_fill_favroite_icon = 0x7f070600;
    public static int ic_google_play_store = 0x7f070300;
    public static int ic_no_favourite_img = 0x7f070601;
    public static int ic_no_history_img = 0x7f070602;
    public static int ic_unfill_favorite_icon = 0x7f070603;
    public static int key_dark = 0x7f07040a;
    public static int key_light = 0x7f07040b;
    public static int normal_theme_tab_bacgroung = 0x7f07040c;
    public static int ripple_bg_active_button = 0x7f070301;
    public static int ripple_bg_un_active_button = 0x7f070302;
    public static int selected_indicator = 0x7f070303;
    public static int selected_theme_tab_bacgroung = 0x7f07040d;
    public static int theme_grd_1 = 0x7f07040e;
    public static int theme_grd_2 = 0x7f07040f;
    public static int theme_grd_3 = 0x7f070410;
    public static int theme_grd_4 = 0x7f070411;
    public static int theme_grd_5 = 0x7f070412;
    public static int theme_grd_6 = 0x7f070413;
    public static int theme_grd_7 = 0x7f070414;
    public static int theme_grd_8 = 0x7f070415;
    public static int theme_grd_9 = 0x7f070416;
    public static int theme_selected_frame = 0x7f070417;
    public static int unselected_indicator = 0x7f070304;
}
