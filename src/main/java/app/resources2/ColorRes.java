package app.resources2;

/**
 * Ids of colour resources, as passed to Context.getColor. Not final, so each read fetches the current value.
 */
public abstract class ColorRes {
    public static int _icnclr = 0x7f050700;
    public static int candidate_background = 0x7f050701;
    public static int candidate_normal = 0x7f050702;
    public static int candidate_other = 0x7f050703;
    public static int candidate_recommended = 0x7f050704;
    public static int candidate_secondary_recommended = 0x7f050705;
    public static int t10_icon_color = 0x7f050706;
    public static int t10lngtxtclr = 0x7f050707;
    public static int t11_icon_color = 0x7f050708;
    public static int t11lngtxtclr = 0x7f050709;
    public static int t12_icon_color = 0x7f05070a;
    public static int t12lngtxtclr = 0x7f05070b;
    public static int t13_icon_color = 0x7f05070c;
    public static int t13lngtxtclr = 0x7f05070d;
    public static int t14_icon_color = 0x7f05070e;
    public static int t14lngtxtclr = 0x7f05070f;
    public static int t15_icon_color = 0x7f050710;
    public static int t15lngtxtclr = 0x7f050711;
    public static int t16_icon_color = 0x7f050712;
    public static int t16lngtxtclr = 0x7f050713;
    public static int t17_icon_color = 0x7f050714;
    public static int t17lngtxtclr = 0x7f050715;
    public static int t18_icon_color = 0x7f050716;
    public static int t18lngtxtclr = 0x7f050717;
    public static int t19_icon_color = 0x7f050718;
    public static int t19lngtxtclr = 0x7f050719;
    public static int t1_icon_color = 0x7f05071a;
    public static int t1lngtxtclr = 0x7f05071b;
    public static int t20_icon_color = 0x7f05071c;
    public static int t20lngtxtclr = 0x7f05071d;
    public static int t21_icon_color = 0x7f05071e;
    public static int t21lngtxtclr = 0x7f05071f;
    public static int t22_icon_color = 0x7f050720;
    public static int t22lngtxtclr = 0x7f050721;
    public static int t23_icon_color = 0x7f050722;
    public static int t23lngtxtclr = 0x7f050723;
    public static int t24_icon_color = 0x7f050724;
    public static int t24lngtxtclr = 0x7f050725;
    public static int t2_icon_color = 0x7f050726;
    public static int t2lngtxtclr = 0x7f050727;
    public static int t3_icon_color = 0x7f050728;
    public static int t3lngtxtclr = 0x7f050729;
    public static int t4_icon_color = 0x7f05072a;
    public static int t4lngtxtclr = 0x7f05072b;
    public static int t5_icon_color = 0x7f05072c;
    public static int t5lngtxtclr = 0x7f05072d;
    public static int t6_icon_color = 0x7f05072e;
    public static int t6lngtxtclr = 0x7f05072f;
    public static int t7lngtxtclr = 0x7f050730;
    public static int t8_icon_color = 0x7f050731;
    public static int t8lngtxtclr = 0x7f050732;
    public static int t9_icon_color = 0x7f050733;
    public static int t9lngtxtclr = 0x7f050734;
    public static int white = 0x7f050735;
}
