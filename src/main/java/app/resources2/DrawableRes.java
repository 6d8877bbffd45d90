package app.resources2;

/**
 * Each field holds the int Android uses to look up one drawable. The fields are not final, so Java
 * does not inline them.
 */
public abstract class DrawableRes {
    public static int ic_fill_favroite_icon = 0x7f070600;
    public static int ic_google_play_store = 0x7f070300;
    public static int ic_no_favourite_img = 0x7f070601;
    public static int ic_no_history_img = 0x7f070602;
    public static int ic_unfill_favorite_icon = 0x7f070603;
    public static int ripple_bg_active_button = 0x7f070301;
    public static int ripple_bg_un_active_button = 0x7f070302;
    public static int selected_indicator = 0x7f070303;
    public static int unselected_indicator = 0x7f070304;
}
