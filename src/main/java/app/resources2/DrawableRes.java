package app.resources2;

/**
 * Each field holds the int Android uses to look up one drawable. The fields are not final, so Java
 * does not inline them.
 */
public abstract class DrawableRes {
    public static int backspace = 0x7f070700;
    public static int digiabcdigiic = 0x7f070701;
    public static int digiarabicdigisymbolsdigiic = 0x7f070702;
    public static int digiemojiedigi = 0x7f070703;
    public static int digilangdigiic = 0x7f070704;
    public static int digipage1digiarabic = 0x7f070705;
    public static int digipage1digiic = 0x7f070706;
    public static int digipage2digiarabic = 0x7f070707;
    public static int digipage2digiic = 0x7f070708;
    public static int digiselectiondigibanddigioverlay = 0x7f070709;
    public static int ic_fill_favroite_icon = 0x7f070600;
    public static int ic_google_play_store = 0x7f070300;
    public static int ic_no_favourite_img = 0x7f070601;
    public static int ic_no_history_img = 0x7f070602;
    public static int ic_search = 0x7f07070a;
    public static int ic_shift = 0x7f07070b;
    public static int ic_shift_lock = 0x7f07070c;
    public static int ic_shift_normal = 0x7f07070d;
    public static int ic_unfill_favorite_icon = 0x7f070603;
    public static int next = 0x7f07070e;
    public static int ripple_bg_active_button = 0x7f070301;
    public static int ripple_bg_un_active_button = 0x7f070302;
    public static int selected_indicator = 0x7f070303;
    public static int space = 0x7f07070f;
    public static int symbols_ic = 0x7f070710;
    public static int unselected_indicator = 0x7f070304;
}
