package app.resources2;

public abstract class DrawableRes {
    public static int ic_google_play_store = 0x7f070300;
    public static int ripple_bg_active_button = 0x7f070301;
    public static int ripple_bg_un_active_button = 0x7f070302;
    public static int selected_indicator = 0x7f070303;
    public static int unselected_indicator = 0x7f070304;
}
