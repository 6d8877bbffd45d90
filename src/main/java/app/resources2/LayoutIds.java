/*
 * Maps each layout name to an int id through public static fields of an abstract holder class, so
 * code passes LayoutIds.name wherever a layout id is expected. Fields appear in plain character
 * order of their names, and each id is larger than the one above it, mostly by one but with jumps.
 * Numbered runs follow text order, not number order, so an id cannot be computed from a suffix.
 * The fields are not final, so they are read at run time and are not constant expressions.
 */
package app.resources2;

/**
 * Being abstract, the class cannot be instantiated directly; all members are static, so callers
 * reach them through the class name alone.
 */
public abstract class LayoutIds {
    /**
     * Names compare character by character, so an underscore sorts before a lowercase letter:
     * activity_user_education (2131492895) comes before activitydigifavorite (2131492896).
     */
    public static int activity_intro_screen = 2131492892;
    public static int activity_sugesstion_theme = 2131492893;
    public static int activity_target_language_sugession = 2131492894;
    public static int activity_user_education = 2131492895;
    public static int activitydigifavorite = 2131492896;
    public static int activitydigihistory = 2131492897;
    public static int activitydigilanguage = 2131492898;
    public static int activitydigimain = 2131492899;
    public static int activitydigisetdigikeyboard = 2131492900;
    public static int activitydigispalsh = 2131492901;
    public static int activitydigitheme = 2131492902;
    public static int activitydigitranslation = 2131492903;
    public static int admob_banner_keybaord = 2131492904;
    public static int all_languanges_item = 2131492906;
    public static int button_item_view = 2131492909;
    public static int confirmation_dialog = 2131492910;
    /**
     * The customedigivoicedigi run covers suffixes 1 to 24 with ids 2131492912 through 2131492935,
     * ordered as text: 1, 10 to 19, 2, 20 to 24, 3 to 9. Adding an offset to the first id does not
     * reach the wanted entry; for example 2131492912 plus 2 is 2131492914, which is
     * customedigivoicedigi11, while customedigivoicedigi3 is 2131492929.
     */
    public static int customedigivoicedigi1 = 2131492912;
    public static int customedigivoicedigi10 = 2131492913;
    public static int customedigivoicedigi11 = 2131492914;
    public static int customedigivoicedigi12 = 2131492915;
    public static int customedigivoicedigi13 = 2131492916;
    public static int customedigivoicedigi14 = 2131492917;
    public static int customedigivoicedigi15 = 2131492918;
    public static int customedigivoicedigi16 = 2131492919;
    public static int customedigivoicedigi17 = 2131492920;
    public static int customedigivoicedigi18 = 2131492921;
    public static int customedigivoicedigi19 = 2131492922;
    /**
     * Suffix 2 lands after 19 because the character 2 compares greater than 1, so its id
     * 2131492923 sits between those of 19 and 20.
     */
    public static int customedigivoicedigi2 = 2131492923;
    public static int customedigivoicedigi20 = 2131492924;
    public static int customedigivoicedigi21 = 2131492925;
    public static int customedigivoicedigi22 = 2131492926;
    public static int customedigivoicedigi23 = 2131492927;
    public static int customedigivoicedigi24 = 2131492928;
    public static int customedigivoicedigi3 = 2131492929;
    public static int customedigivoicedigi4 = 2131492930;
    public static int customedigivoicedigi5 = 2131492931;
    public static int customedigivoicedigi6 = 2131492932;
    public static int customedigivoicedigi7 = 2131492933;
    public static int customedigivoicedigi8 = 2131492934;
    public static int customedigivoicedigi9 = 2131492935;
    /**
     * The id here jumps from 2131492935 to 2131492951, a step of 16, so the ids of neighbouring
     * fields are not always one apart.
     */
    public static int dialog_loading_before_interstitial = 2131492951;
    /**
     * The digiinputdigi run repeats the same 24 suffixes in the same text order, using 2131492952
     * through 2131492975 with no gaps.
     */
    public static int digiinputdigi1 = 2131492952;
    public static int digiinputdigi10 = 2131492953;
    public static int digiinputdigi11 = 2131492954;
    public static int digiinputdigi12 = 2131492955;
    public static int digiinputdigi13 = 2131492956;
    public static int digiinputdigi14 = 2131492957;
    public static int digiinputdigi15 = 2131492958;
    public static int digiinputdigi16 = 2131492959;
    public static int digiinputdigi17 = 2131492960;
    public static int digiinputdigi18 = 2131492961;
    public static int digiinputdigi19 = 2131492962;
    public static int digiinputdigi2 = 2131492963;
    public static int digiinputdigi20 = 2131492964;
    public static int digiinputdigi21 = 2131492965;
    public static int digiinputdigi22 = 2131492966;
    public static int digiinputdigi23 = 2131492967;
    public static int digiinputdigi24 = 2131492968;
    public static int digiinputdigi3 = 2131492969;
    public static int digiinputdigi4 = 2131492970;
    public static int digiinputdigi5 = 2131492971;
    public static int digiinputdigi6 = 2131492972;
    public static int digiinputdigi7 = 2131492973;
    public static int digiinputdigi8 = 2131492974;
    public static int digiinputdigi9 = 2131492975;
    /**
     * The digikpt run holds 22 fields here; with digikptt18 and digikptt22 below it fills
     * 2131492976 through 2131492999 without a gap.
     */
    public static int digikpt1 = 2131492976;
    public static int digikpt10 = 2131492977;
    public static int digikpt11 = 2131492978;
    public static int digikpt12 = 2131492979;
    public static int digikpt13 = 2131492980;
    public static int digikpt14 = 2131492981;
    public static int digikpt15 = 2131492982;
    public static int digikpt16 = 2131492983;
    public static int digikpt17 = 2131492984;
    /**
     * digikpt19 follows digikpt17 with the next id, 2131492985, because the entry numbered 18 is
     * spelled digikptt18.
     */
    public static int digikpt19 = 2131492985;
    public static int digikpt2 = 2131492986;
    public static int digikpt20 = 2131492987;
    public static int digikpt21 = 2131492988;
    public static int digikpt23 = 2131492989;
    public static int digikpt24 = 2131492990;
    public static int digikpt3 = 2131492991;
    public static int digikpt4 = 2131492992;
    public static int digikpt5 = 2131492993;
    public static int digikpt6 = 2131492994;
    public static int digikpt7 = 2131492995;
    public static int digikpt8 = 2131492996;
    public static int digikpt9 = 2131492997;
    /**
     * The doubled t makes this name sort after digikpt9, since t compares greater than any digit,
     * so it takes 2131492998 instead of a place between digikpt17 and digikpt19.
     */
    public static int digikptt18 = 2131492998;
    public static int digikptt22 = 2131492999;
    public static int digilidigisynonyms = 2131493000;
    /**
     * After digilidigisynonyms at 2131493000 the next id is 2131493002, a step of two.
     */
    public static int emojicon_grid = 2131493002;
    public static int emojicon_item = 2131493003;
    public static int emojicons = 2131493004;
    public static int favorite_and_history_item_view = 2131493005;
    public static int favoritedigiand_history_item_view = 2131493006;
    public static int fragment_background_theme = 2131493007;
    public static int fragment_conversation = 2131493008;
    public static int fragment_dictionary = 2131493009;
    public static int fragment_gradient_theme = 2131493010;
    public static int fragment_setting = 2131493011;
    public static int fragment_solid_theme = 2131493012;
    public static int fragment_speech_to_text = 2131493013;
    public static int fragment_theme = 2131493014;
    public static int fragment_translation = 2131493015;
    public static int gradiend_and_image_voice_popup = 2131493016;
    public static int history_and_fav_detail_show = 2131493017;
    /**
     * input_background precedes the gradients because b sorts before g; the nine input_gradient
     * fields use single-digit suffixes, so here text order and number order agree, 2131493021 for
     * 1 up to 2131493029 for 9.
     */
    public static int input_background = 2131493020;
    public static int input_gradient_1 = 2131493021;
    public static int input_gradient_2 = 2131493022;
    public static int input_gradient_3 = 2131493023;
    public static int input_gradient_4 = 2131493024;
    public static int input_gradient_5 = 2131493025;
    public static int input_gradient_6 = 2131493026;
    public static int input_gradient_7 = 2131493027;
    public static int input_gradient_8 = 2131493028;
    public static int input_gradient_9 = 2131493029;
    public static int installation_dialog_box = 2131493030;
    /**
     * Text order puts three before two, so intro_layout_three gets 2131493032 and intro_layout_two
     * 2131493033; the ids do not follow the one, two, three sequence of the names.
     */
    public static int intro_layout_one = 2131493031;
    public static int intro_layout_three = 2131493032;
    public static int intro_layout_two = 2131493033;
    public static int item_left_conversation = 2131493034;
    public static int item_native_adview_large = 2131493035;
    public static int item_native_adview_small = 2131493036;
    public static int item_right_conversation = 2131493037;
    public static int item_tab = 2131493038;
    public static int item_theme_view = 2131493039;
    public static int item_viewpager = 2131493040;
    /**
     * The kbddigipopupdigilayout run uses 2131493041 through 2131493064 for suffixes 1 to 24 in
     * the same text order as the other numbered runs, so kbddigipopupdigilayout2 is 2131493052,
     * not 2131493042.
     */
    public static int kbddigipopupdigilayout1 = 2131493041;
    public static int kbddigipopupdigilayout10 = 2131493042;
    public static int kbddigipopupdigilayout11 = 2131493043;
    public static int kbddigipopupdigilayout12 = 2131493044;
    public static int kbddigipopupdigilayout13 = 2131493045;
    public static int kbddigipopupdigilayout14 = 2131493046;
    public static int kbddigipopupdigilayout15 = 2131493047;
    public static int kbddigipopupdigilayout16 = 2131493048;
    public static int kbddigipopupdigilayout17 = 2131493049;
    public static int kbddigipopupdigilayout18 = 2131493050;
    public static int kbddigipopupdigilayout19 = 2131493051;
    public static int kbddigipopupdigilayout2 = 2131493052;
    public static int kbddigipopupdigilayout20 = 2131493053;
    public static int kbddigipopupdigilayout21 = 2131493054;
    public static int kbddigipopupdigilayout22 = 2131493055;
    public static int kbddigipopupdigilayout23 = 2131493056;
    public static int kbddigipopupdigilayout24 = 2131493057;
    public static int kbddigipopupdigilayout3 = 2131493058;
    public static int kbddigipopupdigilayout4 = 2131493059;
    public static int kbddigipopupdigilayout5 = 2131493060;
    public static int kbddigipopupdigilayout6 = 2131493061;
    public static int kbddigipopupdigilayout7 = 2131493062;
    public static int kbddigipopupdigilayout8 = 2131493063;
    public static int kbddigipopupdigilayout9 = 2131493064;
    /**
     * The kpldigi run starts at suffix 10; the entry numbered 1 is spelled kpldigit1 and, since t
     * sorts after every digit, it ends the run at 2131493088.
     */
    public static int kpldigi10 = 2131493065;
    public static int kpldigi11 = 2131493066;
    public static int kpldigi12 = 2131493067;
    public static int kpldigi13 = 2131493068;
    public static int kpldigi14 = 2131493069;
    public static int kpldigi15 = 2131493070;
    public static int kpldigi16 = 2131493071;
    public static int kpldigi17 = 2131493072;
    public static int kpldigi18 = 2131493073;
    public static int kpldigi19 = 2131493074;
    public static int kpldigi2 = 2131493075;
    public static int kpldigi20 = 2131493076;
    public static int kpldigi21 = 2131493077;
    public static int kpldigi22 = 2131493078;
    public static int kpldigi23 = 2131493079;
    public static int kpldigi24 = 2131493080;
    public static int kpldigi3 = 2131493081;
    public static int kpldigi4 = 2131493082;
    public static int kpldigi5 = 2131493083;
    public static int kpldigi6 = 2131493084;
    public static int kpldigi7 = 2131493085;
    public static int kpldigi8 = 2131493086;
    public static int kpldigi9 = 2131493087;
    public static int kpldigit1 = 2131493088;
    public static int language_list_item = 2131493089;
    /**
     * The step from language_list_item at 2131493089 to mylayout at 2131493141 is 52, the largest
     * in this class.
     */
    public static int mylayout = 2131493141;
    public static int native_ad_admob_layout_banner_normal = 2131493142;
    public static int native_ad_admob_layout_large_normal = 2131493143;
    public static int native_ad_banner_layout = 2131493144;
    public static int native_adapter_ad_container = 2131493145;
    public static int native_banner_keybaord_ad = 2131493146;
    public static int native_banner_keybaord_advertisement = 2131493147;
    public static int native_first_banner_admob = 2131493148;
    public static int native_first_banner_shimmer = 2131493149;
    public static int native_fourth_media_admob = 2131493150;
    public static int native_fourth_media_shimmer = 2131493151;
    public static int native_second_banner_admob = 2131493152;
    public static int native_second_banner_shimmer = 2131493153;
    public static int native_smallest_ad_layout = 2131493154;
    public static int native_third_medium_media_admob = 2131493155;
    public static int native_third_medium_media_shimmer = 2131493156;
    public static int new_native_small_banner = 2131493157;
    /**
     * nulldigipreview at 2131493164 follows new_native_small_banner at 2131493157, and
     * permission_activity then skips one more value to 2131493166.
     */
    public static int nulldigipreview = 2131493164;
    public static int permission_activity = 2131493166;
    /**
     * popup_background and the nine popup_gradient fields occupy 2131493167 through 2131493176,
     * background first because b sorts before g.
     */
    public static int popup_background = 2131493167;
    public static int popup_gradient_1 = 2131493168;
    public static int popup_gradient_2 = 2131493169;
    public static int popup_gradient_3 = 2131493170;
    public static int popup_gradient_4 = 2131493171;
    public static int popup_gradient_5 = 2131493172;
    public static int popup_gradient_6 = 2131493173;
    public static int popup_gradient_7 = 2131493174;
    public static int popup_gradient_8 = 2131493175;
    public static int popup_gradient_9 = 2131493176;
    /**
     * preview_background and preview_theme_1 to preview_theme_9 fill 2131493177 through 2131493186
     * in the same pattern as the input and popup groups.
     */
    public static int preview_background = 2131493177;
    public static int preview_theme_1 = 2131493178;
    public static int preview_theme_2 = 2131493179;
    public static int preview_theme_3 = 2131493180;
    public static int preview_theme_4 = 2131493181;
    public static int preview_theme_5 = 2131493182;
    public static int preview_theme_6 = 2131493183;
    public static int preview_theme_7 = 2131493184;
    public static int preview_theme_8 = 2131493185;
    public static int preview_theme_9 = 2131493186;
    public static int row_country = 2131493187;
    /**
     * suggesstion_theme sits at 2131493194, seven above row_country, and the t-numbered previews
     * start two higher still.
     */
    public static int suggesstion_theme = 2131493194;
    /**
     * The preview run takes 2131493196 through 2131493219; t1digikeydigipreview comes after
     * t19digikeydigipreview because d compares greater than 9, giving t1 the id 2131493206.
     */
    public static int t10digikeydigipreview = 2131493196;
    public static int t11digikeydigipreview = 2131493197;
    public static int t12digikeydigipreview = 2131493198;
    public static int t13digikeydigipreview = 2131493199;
    public static int t14digikeydigipreview = 2131493200;
    public static int t15digikeydigipreview = 2131493201;
    public static int t16digikeydigipreview = 2131493202;
    public static int t17digikeydigipreview = 2131493203;
    public static int t18digikeydigipreview = 2131493204;
    public static int t19digikeydigipreview = 2131493205;
    public static int t1digikeydigipreview = 2131493206;
    public static int t20digikeydigipreview = 2131493207;
    public static int t21digikeydigipreview = 2131493208;
    public static int t22digikeydigipreview = 2131493209;
    public static int t23digikeydigipreview = 2131493210;
    public static int t24digikeydigipreview = 2131493211;
    public static int t2digikeydigipreview = 2131493212;
    public static int t3digikeydigipreview = 2131493213;
    public static int t4digikeydigipreview = 2131493214;
    public static int t5digikeydigipreview = 2131493215;
    public static int t6digikeydigipreview = 2131493216;
    public static int t7digikeydigipreview = 2131493217;
    public static int t8digikeydigipreview = 2131493218;
    public static int t9digikeydigipreview = 2131493219;
    /**
     * The remaining names start with te or th, both after t plus a digit, so they continue upward
     * from 2131493220 to 2131493224 at the end of the class.
     */
    public static int text_keybaord_bottom_sheet = 2131493220;
    public static int textview_layout = 2131493221;
    public static int theme_preview = 2131493222;
    public static int theme_selection_bottom_sheet = 2131493223;
    public static int theme_thab_item_view = 2131493224;
}
