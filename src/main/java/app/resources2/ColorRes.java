package app.resources2;

public abstract class ColorRes {
    public static int black = 0x7f050300;
    public static int color_blue = 0x7f050301;
    public static int tr_selected = 0x7f050500;
    public static int un_active_tv_color = 0x7f050302;
    public static int white = 0x7f050303;
}
