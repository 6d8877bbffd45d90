package app.resources2;

/**
 * Each field holds the int Android uses to look up one view id, as passed to findViewById. The
 * value must match the packaged resource table. The fields are not final, so Java does not inline
 * them.
 */
public abstract class IdResources {
    public static int RCVContanier = 0x7f0b0600;
    public static int antonymsList = 0x7f0b0601;
    public static int btnDelete = 0x7f0b0602;
    public static int btnDetailClose = 0x7f0b0603;
    public static int btnDetailCopy = 0x7f0b0604;
    public static int btnDetailDelete = 0x7f0b0605;
    public static int btnDetailShare = 0x7f0b0606;
    public static int clHistoryItem = 0x7f0b0607;
    public static int clNoFavrite = 0x7f0b0608;
    public static int clNoHistory = 0x7f0b0609;
    public static int etInputDictionary = 0x7f0b060a;
    public static int imgNoFavorite = 0x7f0b060b;
    public static int imgNoHistory = 0x7f0b060c;
    public static int ivClearInputDictionary = 0x7f0b060d;
    public static int ivDetailFavorite = 0x7f0b060e;
    public static int ivItemDelete = 0x7f0b060f;
    public static int ivItemFavorite = 0x7f0b0610;
    public static int ivLanguageFlag = 0x7f0b0611;
    public static int ivLanguageSelected = 0x7f0b0612;
    public static int ivSearchInputDictionary = 0x7f0b0613;
    public static int layoutProgress = 0x7f0b0614;
    public static int listAutonams = 0x7f0b0615;
    public static int listSynonyms = 0x7f0b0616;
    public static int nativeAdContainerBottom = 0x7f0b0617;
    public static int nativeAdContainerTop = 0x7f0b0618;
    public static int progress_dicitionary = 0x7f0b0619;
    public static int rcvLanguage = 0x7f0b061a;
    public static int rvFavourite = 0x7f0b061b;
    public static int rvHistory = 0x7f0b061c;
    public static int searchLanguage = 0x7f0b061d;
    public static int search_bar = 0x7f0b061e;
    public static int settingTv = 0x7f0b061f;
    public static int synonymsList = 0x7f0b0620;
    public static int toolbar = 0x7f0b0621;
    public static int tvAdjective = 0x7f0b0622;
    public static int tvAutonams = 0x7f0b0623;
    public static int tvAutonamsNo = 0x7f0b0624;
    public static int tvDefination = 0x7f0b0625;
    public static int tvDestLang = 0x7f0b0626;
    public static int tvDetailDestLang = 0x7f0b0627;
    public static int tvDetailInput = 0x7f0b0628;
    public static int tvDetailOutput = 0x7f0b0629;
    public static int tvDetailSourceLang = 0x7f0b062a;
    public static int tvExemple = 0x7f0b062b;
    public static int tvInputText = 0x7f0b062c;
    public static int tvLanguageName = 0x7f0b062d;
    public static int tvOutputText = 0x7f0b062e;
    public static int tvPartOfSpeech = 0x7f0b062f;
    public static int tvSourceLang = 0x7f0b0630;
    public static int tvSynonymItem = 0x7f0b0631;
    public static int tv_Word = 0x7f0b0632;
    public static int tvsynonym = 0x7f0b0633;
    public static int tvsynonymNo = 0x7f0b0634;
    public static int view = 0x7f0b0635;
}
