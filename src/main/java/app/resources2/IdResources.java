package app.resources2;

public abstract class IdResources {
    public static int bottomNavigation = 0x7f0b0300;
    public static int btnDone = 0x7f0b0301;
    public static int btnEnableKeyboard = 0x7f0b0302;
    public static int btnNext = 0x7f0b0303;
    public static int btnSelectKeyboard = 0x7f0b0304;
    public static int btnSkip = 0x7f0b0305;
    public static int img2 = 0x7f0b0306;
    public static int instructionVP = 0x7f0b0307;
    public static int ivLanguageFlag = 0x7f0b0308;
    public static int lyIndicator = 0x7f0b0309;
    public static int main = 0x7f0b030a;
    public static int myHradingTV = 0x7f0b030b;
    public static int nativeAdContainerBottom = 0x7f0b030c;
    public static int nativeAdContainerTop = 0x7f0b030d;
    public static int navDictionary = 0x7f0b030e;
    public static int navSetting = 0x7f0b030f;
    public static int navTheme = 0x7f0b0310;
    public static int navTranslate = 0x7f0b0311;
    public static int rcvLanguage = 0x7f0b0312;
    public static int splashLottie = 0x7f0b0313;
    public static int sugesstionThemeRcv = 0x7f0b0314;
    public static int toolbar = 0x7f0b0315;
    public static int tv1 = 0x7f0b0316;
    public static int tv2 = 0x7f0b0317;
    public static int tvHeadingTop = 0x7f0b0318;
    public static int tvLanguageName = 0x7f0b0319;
    public static int tvSplashTitle = 0x7f0b031a;
    public static int tvText1 = 0x7f0b031b;
    public static int tvText2 = 0x7f0b031c;
    public static int tvTextId = 0x7f0b031d;
    public static int viewPager = 0x7f0b031e;
}
