package app.resources2;

/**
 * Each field holds the int Android uses to look up one dimension. The build pins each value to the
 * resource of that name (0x7f0602.. is taken by the sdp dimensions).
 */
public abstract class DimenRes {
    public static int native_first_ad_height = 0x7f060500;
    public static int native_fourth_ad_height = 0x7f060501;
    public static int native_second_ad_height = 0x7f060502;
    public static int native_third_ad_height = 0x7f060503;
}
