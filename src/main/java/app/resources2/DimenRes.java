/*
 * Static int handles for dimension resources, passed to resource lookups by the code that sizes
 * keyboard, candidate, text and native-ad views.
 */
package app.resources2;

public abstract class DimenRes {
    public static int _12ssp = 0x7f060400;
    public static int _13ssp = 0x7f060401;
    public static int assistantKey_text_size = 0x7f060700;
    public static int candidate_font_height = 0x7f060701;
    public static int candidate_vertical_padding = 0x7f060702;
    public static int dot_margin = 0x7f060300;
    public static int keyboard_height = 0x7f060800;
    public static int native_first_ad_height = 0x7f060a00;
    public static int native_fourth_ad_height = 0x7f060a01;
    public static int native_second_ad_height = 0x7f060a02;
    public static int native_third_ad_height = 0x7f060a03;
}
