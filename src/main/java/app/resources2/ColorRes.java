package app.resources2;

public abstract class ColorRes {
    public static int black = 0x7f050300;
    public static int color_blue = 0x7f050301;
    public static int red = 0x7f050800;
    public static int t10txtclr = 0x7f050801;
    public static int t11txtclr = 0x7f050802;
    public static int t12txtclr = 0x7f050803;
    public static int t13txtclr = 0x7f050804;
    public static int t14txtclr = 0x7f050805;
    public static int t15txtclr = 0x7f050806;
    public static int t16txtclr = 0x7f050807;
    public static int t17txtclr = 0x7f050808;
    public static int t18txtclr = 0x7f050809;
    public static int t19txtclr = 0x7f05080a;
    public static int t1txtclr = 0x7f05080b;
    public static int t20txtclr = 0x7f05080c;
    public static int t21txtclr = 0x7f05080d;
    public static int t22txtclr = 0x7f05080e;
    public static int t23txtclr = 0x7f05080f;
    public static int t24txtclr = 0x7f050810;
    public static int t2txtclr = 0x7f050811;
    public static int t3txtclr = 0x7f050812;
    public static int t4txtclr = 0x7f050813;
    public static int t5txtclr = 0x7f050814;
    public static int t6txtclr = 0x7f050815;
    public static int t7txtclr = 0x7f050816;
    public static int t8txtclr = 0x7f050817;
    public static int t9txtclr = 0x7f050818;
    public static int tr_selected = 0x7f050500;
    public static int un_active_tv_color = 0x7f050302;
    public static int white = 0x7f050303;
}
