package app.resources2;

/**
 * View ids, in the style of LayoutIds: each field names one id resource.
 */
public abstract class IdResources {
    public static int back = 0x7f0b0800;
    public static int background_img = 0x7f0b0801;
    public static int bgView = 0x7f0b0802;
    public static int comma = 0x7f0b0803;
    public static int dot = 0x7f0b0804;
    public static int eng = 0x7f0b0805;
    public static int message = 0x7f0b0806;
    public static int recognition_view = 0x7f0b0807;
    public static int space = 0x7f0b0808;
    public static int start = 0x7f0b0809;
    public static int textview_language = 0x7f0b080a;
}
