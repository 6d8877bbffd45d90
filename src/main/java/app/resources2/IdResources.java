package app.resources2;

/**
 * Each field holds the int Android uses to find one view by id (findViewById, ViewBindings). The
 * build pins each value to the resource of that name.
 */
public abstract class IdResources {
    public static int adAppIcon = 0x7f0b0200;
    public static int adMedia = 0x7f0b0201;
    public static int ad_advertiser = 0x7f0b0202;
    public static int ad_attribution = 0x7f0b0203;
    public static int ad_media = 0x7f0b0204;
    public static int adbtn_constain = 0x7f0b0205;
    public static int btnAdCallToAction = 0x7f0b0206;
    public static int shimmer_ad_adAppIcon = 0x7f0b0207;
    public static int shimmer_ad_advertiser = 0x7f0b0208;
    public static int shimmer_ad_body = 0x7f0b0209;
    public static int shimmer_ad_call_to_action = 0x7f0b020a;
    public static int shimmer_ad_headline = 0x7f0b020b;
    public static int shimmer_ad_media = 0x7f0b020c;
    public static int tvAdBody = 0x7f0b020d;
    public static int tvAdTitle = 0x7f0b020e;
}
