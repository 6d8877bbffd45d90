package app.resources2;

/**
 * Each field holds the int Android uses to look up one resource of this type. The build pins each
 * value to the resource of that name. Not final, as in LayoutIds.
 */
public abstract class IdResources {
    public static int bottom_toolbar = 0x7f0b0500;
    public static int btnDelete = 0x7f0b0501;
    public static int clInputConatiner = 0x7f0b0502;
    public static int clLeftMicButton = 0x7f0b0503;
    public static int clLongPressLayout = 0x7f0b0504;
    public static int clMicButton = 0x7f0b0505;
    public static int clNoConversation = 0x7f0b0506;
    public static int clPastButton = 0x7f0b0507;
    public static int clRightMicButton = 0x7f0b0508;
    public static int clSpeakButton = 0x7f0b0509;
    public static int clSwapButton = 0x7f0b050a;
    public static int etInputText = 0x7f0b050b;
    public static int imgClearButton = 0x7f0b050c;
    public static int imgNoConversation = 0x7f0b050d;
    public static int imgOutputCopyButton = 0x7f0b050e;
    public static int imgOutputFavButton = 0x7f0b050f;
    public static int imgOutputShareButton = 0x7f0b0510;
    public static int imgOutputSpeakButton = 0x7f0b0511;
    public static int ivDeleteAll = 0x7f0b0512;
    public static int ivSpeakConversation = 0x7f0b0513;
    public static int llBubble = 0x7f0b0514;
    public static int nativeAdContainerBottom = 0x7f0b0515;
    public static int nativeAdContainerTop = 0x7f0b0516;
    public static int outputContainer = 0x7f0b0517;
    public static int progressBar = 0x7f0b0518;
    public static int rcvConversation = 0x7f0b0519;
    public static int swapeImage = 0x7f0b051a;
    public static int tabs = 0x7f0b051b;
    public static int translationButton = 0x7f0b051c;
    public static int tvCount = 0x7f0b051d;
    public static int tvInputLanguageText = 0x7f0b051e;
    public static int tvInputString = 0x7f0b051f;
    public static int tvOutputLanguageText = 0x7f0b0520;
    public static int tvOutputString = 0x7f0b0521;
    public static int tvOutputText = 0x7f0b0522;
    public static int viewPager = 0x7f0b0523;
}
