/*
 * Maps string resource names to int ids through public static fields of an abstract holder class.
 * Fields are ordered by the character codes of their names, so uppercase letters come before
 * lowercase and an underscore before any lowercase letter, and each id is larger than the one
 * above it. Steps between neighbours are often one but vary widely, so an id must be read from its
 * own field and cannot be derived from another. As the fields are not final, they are fetched at
 * run time and cannot label a switch case.
 */
package app.resources2;

public abstract class StringIds {
    /**
     * Engdigimessage is first because E compares lower than every lowercase letter; the next
     * value, 2131886108, is 28 higher.
     */
    public static int Engdigimessage = 2131886080;
    public static int admob_app_id = 2131886108;
    public static int af = 2131886109;
    public static int al = 2131886110;
    public static int already_select_ar = 2131886111;
    public static int alreadydigienable = 2131886112;
    public static int alreadydigiselect = 2131886113;
    public static int am = 2131886114;
    public static int antonams = 2131886116;
    public static int appdiginame = 2131886118;
    /**
     * ar at 2131886119 precedes arabic_keyboard at 2131886120 because a name that is a prefix of
     * another sorts first.
     */
    public static int ar = 2131886119;
    public static int arabic_keyboard = 2131886120;
    public static int are_you_sure = 2131886121;
    public static int are_you_sure_you_want_to_delete_all_conversation = 2131886122;
    public static int audiodigipermissiondigidialougdigimessage = 2131886123;
    public static int autocompletiondigierror = 2131886124;
    public static int az = 2131886125;
    public static int bg = 2131886126;
    public static int bn = 2131886127;
    /**
     * From bn at 2131886127 to ca at 2131886134 the id rises by seven, and to ceb by eight more.
     */
    public static int ca = 2131886134;
    public static int ceb = 2131886142;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886147;
    /**
     * cs at 2131886167 is 20 above the field before it.
     */
    public static int cs = 2131886167;
    public static int cst = 2131886168;
    public static int cy = 2131886169;
    public static int da = 2131886170;
    public static int de = 2131886171;
    public static int default_web_client_id = 2131886172;
    public static int definition = 2131886173;
    public static int digiconfirmdigideletedigifavorite = 2131886174;
    public static int digiconfirmdigideletedigihistory = 2131886175;
    public static int el = 2131886176;
    public static int empty = 2131886177;
    public static int en_gb = 2131886178;
    public static int engdigiime = 2131886179;
    public static int english = 2131886180;
    public static int eo = 2131886181;
    /**
     * The _fa variant sits directly after its base name, one id higher, because the underscore
     * extends a shared prefix; the same pairing holds for listn and listn_ar, net_required and
     * net_required_ar, not_supported and not_supported_fa, press_listn and press_listn_ar. Code
     * choosing a variant must name the field, since nothing here links the two values.
     */
    public static int errordigirecognizer = 2131886184;
    public static int errordigirecognizer_fa = 2131886185;
    public static int es = 2131886186;
    public static int et = 2131886187;
    public static int eu = 2131886188;
    public static int fa = 2131886190;
    public static int farabicdigi_message = 2131886196;
    public static int fi = 2131886198;
    public static int firebase_database_url = 2131886199;
    public static int firstdigienabledigikeyboard = 2131886200;
    public static int fr = 2131886201;
    public static int fy = 2131886202;
    public static int gcm_defaultSenderId = 2131886203;
    public static int gd = 2131886204;
    public static int gl = 2131886205;
    public static int google_api_key = 2131886206;
    public static int google_app_id = 2131886207;
    public static int google_crash_reporting_api_key = 2131886208;
    public static int google_storage_bucket = 2131886209;
    public static int gu = 2131886210;
    public static int ha = 2131886211;
    public static int haw = 2131886212;
    public static int he = 2131886213;
    public static int hi = 2131886214;
    public static int hmn = 2131886216;
    public static int hr = 2131886217;
    public static int ht = 2131886218;
    public static int hu = 2131886219;
    public static int hy = 2131886220;
    public static int id = 2131886222;
    public static int ime_name = 2131886223;
    public static int is = 2131886224;
    public static int it = 2131886225;
    public static int ja = 2131886227;
    public static int jv = 2131886228;
    public static int ka = 2131886229;
    public static int keyboard_is_safe_secure = 2131886230;
    public static int km = 2131886231;
    public static int kn = 2131886232;
    public static int ko = 2131886233;
    public static int ku = 2131886234;
    public static int ky = 2131886235;
    /**
     * The four label fields run from 2131886236 to 2131886239; label_arabic leads because a sorts
     * before g, n and s.
     */
    public static int label_arabic = 2131886236;
    public static int label_go_key = 2131886237;
    public static int label_next_key = 2131886238;
    public static int label_send_key = 2131886239;
    public static int language_country_icon = 2131886240;
    public static int language_en = 2131886241;
    public static int language_is_not_supported = 2131886242;
    public static int listn = 2131886243;
    public static int listn_ar = 2131886244;
    public static int lo = 2131886245;
    public static int loading = 2131886246;
    public static int loading_ad = 2131886247;
    /**
     * loadingdigiad follows loading_ad since the underscore sorts before d, taking 2131886248; the
     * next field, lt, then jumps to 2131886253.
     */
    public static int loadingdigiad = 2131886248;
    public static int lt = 2131886253;
    public static int lv = 2131886254;
    /**
     * mainAct sorts by its lowercase prefix, so it falls between lv and mg; its id 2131886271 is
     * 17 above lv, and mg is 23 further on.
     */
    public static int mainAct = 2131886271;
    public static int mg = 2131886294;
    public static int mi = 2131886295;
    public static int mk = 2131886296;
    public static int ml = 2131886297;
    public static int mn = 2131886298;
    public static int mr = 2131886299;
    public static int ms = 2131886300;
    public static int mt = 2131886301;
    /**
     * The step from mt at 2131886301 to my at 2131886364 is 63, the largest gap in this class.
     */
    public static int my = 2131886364;
    public static int namedigisetting = 2131886365;
    public static int nb = 2131886366;
    public static int ne = 2131886367;
    public static int net_required = 2131886368;
    public static int net_required_ar = 2131886369;
    public static int next = 2131886370;
    public static int nl = 2131886371;
    public static int no = 2131886372;
    public static int not_supported = 2131886373;
    public static int not_supported_fa = 2131886374;
    public static int one_signal_id = 2131886377;
    public static int pa = 2131886378;
    /**
     * permisson_denied_ar lies nine above pa at 2131886378.
     */
    public static int permisson_denied_ar = 2131886387;
    public static int pl = 2131886388;
    public static int prediction_error = 2131886389;
    public static int press_listn = 2131886390;
    public static int press_listn_ar = 2131886391;
    public static int project_id = 2131886392;
    public static int ps = 2131886393;
    public static int pt = 2131886394;
    public static int ro = 2131886395;
    public static int ru = 2131886396;
    public static int sd = 2131886397;
    public static int select_language_to_translate = 2131886402;
    public static int si = 2131886403;
    public static int sk = 2131886406;
    public static int sl = 2131886407;
    public static int sm = 2131886408;
    public static int sn = 2131886409;
    public static int so = 2131886410;
    public static int sourcedigianddigitrandiginotdiginame = 2131886411;
    public static int special_separators = 2131886412;
    public static int speech_prompt = 2131886413;
    public static int sr = 2131886414;
    /**
     * step1digitxt and step2_txt sort by the digit after step, so 1 comes first with 2131886416
     * and 2 follows with 2131886417.
     */
    public static int step1digitxt = 2131886416;
    public static int step2_txt = 2131886417;
    public static int stt_error_device = 2131886418;
    public static int su = 2131886419;
    public static int sv = 2131886420;
    public static int sw = 2131886421;
    public static int synonyms = 2131886422;
    /**
     * t1 at 2131886423 sorts before ta because the digit 1 compares lower than any letter.
     */
    public static int t1 = 2131886423;
    public static int ta = 2131886424;
    public static int te = 2131886425;
    public static int terms_and_condition_link = 2131886426;
    public static int tg = 2131886427;
    public static int th = 2131886428;
    public static int thisdigiactiondigicandigicontaindigiads = 2131886429;
    public static int title_activity_main = 2131886430;
    public static int tr = 2131886431;
    public static int uk = 2131886432;
    public static int ur = 2131886433;
    public static int uz = 2131886434;
    public static int vi = 2131886435;
    public static int welcome_on_board = 2131886436;
    public static int welcome_to_ON_BOARD = 2131886437;
    public static int wellcome_to_arabic_keyboard = 2131886438;
    public static int word_separators = 2131886439;
    public static int xh = 2131886440;
    public static int yes = 2131886441;
    public static int youdigihavediginodigiopendigindigiconversation = 2131886442;
    /**
     * yue_hant_hk and zh close the class at 2131886443 and 2131886444.
     */
    public static int yue_hant_hk = 2131886443;
    public static int zh = 2131886444;
}
