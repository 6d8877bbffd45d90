package app.resources2;

/**
 * Each field holds the int Android uses to look up one drawable. The fields are not final, so Java
 * does not inline them.
 */
public abstract class DrawableRes {
    public static int background_theme_1 = 0x7f070800;
    public static int background_theme_2 = 0x7f070801;
    public static int background_theme_3 = 0x7f070802;
    public static int background_theme_4 = 0x7f070803;
    public static int background_theme_5 = 0x7f070804;
    public static int background_theme_6 = 0x7f070805;
    public static int background_theme_7 = 0x7f070806;
    public static int background_theme_8 = 0x7f070807;
    public static int background_theme_9 = 0x7f070808;
    public static int emoji_0023 = 0x7f070809;
    public static int emoji_0030 = 0x7f07080a;
    public static int emoji_0031 = 0x7f07080b;
    public static int emoji_0032 = 0x7f07080c;
    public static int emoji_0033 = 0x7f07080d;
    public static int emoji_0034 = 0x7f07080e;
    public static int emoji_0035 = 0x7f07080f;
    public static int emoji_0036 = 0x7f070810;
    public static int emoji_0037 = 0x7f070811;
    public static int emoji_0038 = 0x7f070812;
    public static int emoji_0039 = 0x7f070813;
    public static int emoji_1f1e8_1f1f3 = 0x7f070814;
    public static int emoji_1f1e9_1f1ea = 0x7f070815;
    public static int emoji_1f1ea_1f1f8 = 0x7f070816;
    public static int emoji_1f1eb_1f1f7 = 0x7f070817;
    public static int emoji_1f1ec_1f1e7 = 0x7f070818;
    public static int emoji_1f1ee_1f1f9 = 0x7f070819;
    public static int emoji_1f1ef_1f1f5 = 0x7f07081a;
    public static int emoji_1f1f0_1f1f7 = 0x7f07081b;
    public static int emoji_1f1f7_1f1fa = 0x7f07081c;
    public static int emoji_1f1fa_1f1f8 = 0x7f07081d;
    public static int emoji_face = 0x7f07081e;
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
    public static int theme_grd_1 = 0x7f07081f;
    public static int theme_grd_2 = 0x7f070820;
    public static int theme_grd_3 = 0x7f070821;
    public static int theme_grd_4 = 0x7f070822;
    public static int theme_grd_5 = 0x7f070823;
    public static int theme_grd_6 = 0x7f070824;
    public static int theme_grd_7 = 0x7f070825;
    public static int theme_grd_8 = 0x7f070826;
    public static int theme_grd_9 = 0x7f070827;
    public static int theme_selected_frame = 0x7f070417;
    public static int unselected_indicator = 0x7f070304;
}
