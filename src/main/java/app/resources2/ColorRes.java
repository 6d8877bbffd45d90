package app.resources2;

public abstract class ColorRes {
    public static int black = 0x7f050300;
    public static int color_blue = 0x7f050301;
    public static int color_primary = 0x7f050402;
    public static int t10bb = 0x7f050403;
    public static int t11bb = 0x7f050404;
    public static int t12bb = 0x7f050405;
    public static int t13bb = 0x7f050406;
    public static int t14bb = 0x7f050407;
    public static int t15bb = 0x7f050408;
    public static int t16bb = 0x7f050409;
    public static int t17bb = 0x7f05040a;
    public static int t18bb = 0x7f05040b;
    public static int t19bb = 0x7f05040c;
    public static int t1bb = 0x7f05040d;
    public static int t20bb = 0x7f05040e;
    public static int t21bb = 0x7f05040f;
    public static int t22bb = 0x7f050410;
    public static int t23bb = 0x7f050411;
    public static int t24bb = 0x7f050412;
    public static int t2bb = 0x7f050413;
    public static int t3bb = 0x7f050414;
    public static int t4bb = 0x7f050415;
    public static int t5bb = 0x7f050416;
    public static int t6bb = 0x7f050417;
    public static int t7bb = 0x7f050418;
    public static int t8bb = 0x7f050419;
    public static int t9bb = 0x7f05041a;
    public static int transparent = 0x7f05041b;
    public static int un_active_tv_color = 0x7f050302;
    public static int un_selected_icon_color = 0x7f05041d;
    public static int white = 0x7f050303;
}
