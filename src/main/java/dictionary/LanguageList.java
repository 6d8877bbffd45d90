/*
 * Builds the fixed catalogue of selectable languages, each pairing a flag drawable id, a label of
 * the form "English name (native name)" and a language code. English comes first and the other 102
 * entries follow in alphabetical order of their English names. The list is built from scratch on
 * every call, so nothing is cached or shared between callers.
 */
package dictionary;

import java.util.ArrayList;

import model.LanguageItem;

import app.resources2.DrawableRes;

public final class LanguageList {

    /**
     * getLanguages is static and never reads this instance, so calling it needs no instance.
     */
    public static final LanguageList INSTANCE = new LanguageList();

    /**
     * Returns a new mutable ArrayList of 103 entries on each call, so a caller may sort, filter or
     * remove items without changing what the next caller gets. Order follows insertion, so index 0
     * is always English and index 102 is always Zulu.
     */
    public static ArrayList<LanguageItem> getLanguages() {
        // Default capacity is used, so the backing array grows several times while the 103 entries
        // are added; content and order are unaffected.
        ArrayList<LanguageItem> languages = new ArrayList<>();
        // English is inserted ahead of the alphabetical run, which is why it alone breaks the A to
        // Z order and sits at index 0.
        languages.add(new LanguageItem(DrawableRes.united_state_flag, "English (En)", "en"));
        // From here on, entries are in alphabetical order of the English name; a new language
        // should go at its alphabetical place to keep that order.
        languages.add(new LanguageItem(DrawableRes.afrikaans_flag, "Afrikaans (Afrikaans)", "af"));
        languages.add(new LanguageItem(DrawableRes.albanian_flag, "Albanian (shqiptar)", "sq"));
        languages.add(new LanguageItem(DrawableRes.amharic_flag, "Amharic (አማርኛ)", "am"));
        languages.add(new LanguageItem(DrawableRes.soudia_arabia_flag, "Arabic (عربى)", "ar"));
        languages.add(new LanguageItem(DrawableRes.armenian_flag, "Armenian (հայերեն)", "hy"));
        languages.add(new LanguageItem(DrawableRes.azeerbaijani_flag, "Azeerbaijani (Azərbaycan)", "az"));
        languages.add(new LanguageItem(DrawableRes.basque_flag, "Basque (Euskara)", "eu"));
        languages.add(new LanguageItem(DrawableRes.belarusian_flag, "Belarusian (беларускі)", "be"));
        languages.add(new LanguageItem(DrawableRes.bengali_flag, "Bengali (বাংলা)", "bn"));
        languages.add(new LanguageItem(DrawableRes.bosnian_flag, "Bosnian (Bosanski)", "bs"));
        languages.add(new LanguageItem(DrawableRes.bulgarian_flag, "Bulgarian (български)", "bg"));
        languages.add(new LanguageItem(DrawableRes.catalan_flag, "Catalan (Català)", "ca"));
        // Cebuano uses the three-letter code "ceb", as do "haw" and "hmn" below, so code handling
        // must not assume two-letter codes.
        languages.add(new LanguageItem(DrawableRes.philippines_flag, "Cebuano (Cebuano)", "ceb"));
        // The two Chinese entries share one flag and differ only in the region-tagged codes
        // "zh-CN" and "zh-TW", so the code, not the flag or the label prefix, tells them apart.
        languages.add(new LanguageItem(DrawableRes.chinese_flag, "Chinese (中文)", "zh-CN"));
        languages.add(new LanguageItem(DrawableRes.chinese_flag, "Chinese(Traditional) (中國傳統的)", "zh-TW"));
        // Flags are reused across languages: france_flag appears here, for French and for
        // Luxembourgish, so a flag id is never a unique key for an entry.
        languages.add(new LanguageItem(DrawableRes.france_flag, "Corsican (Corsu)", "co"));
        languages.add(new LanguageItem(DrawableRes.croatian_flag, "Croatian (Croatian)", "hr"));
        languages.add(new LanguageItem(DrawableRes.czech_flag, "Czech (češki)", "cs"));
        languages.add(new LanguageItem(DrawableRes.danish_flag, "Danish (Danish)", "da"));
        languages.add(new LanguageItem(DrawableRes.nederlands_flag, "Dutch (Nederlands)", "nl"));
        languages.add(new LanguageItem(DrawableRes.brazilian_flag, "Esperanto (Esperanto)", "eo"));
        languages.add(new LanguageItem(DrawableRes.estonian_flag, "Estonian (Estonian)", "et"));
        languages.add(new LanguageItem(DrawableRes.finnish_flag, "Finnish (Finnish)", "fi"));
        languages.add(new LanguageItem(DrawableRes.france_flag, "French (français)", "fr"));
        languages.add(new LanguageItem(DrawableRes.nederlands_flag, "Frisian (Frisian)", "fy"));
        languages.add(new LanguageItem(DrawableRes.spain_flag, "Galician (Galician)", "gl"));
        languages.add(new LanguageItem(DrawableRes.georgia_flag, "Georgian (ქართული)", "ka"));
        languages.add(new LanguageItem(DrawableRes.german_flag, "German (Deutsch)", "de"));
        languages.add(new LanguageItem(DrawableRes.greek_flag, "Greek (Ελληνικά)", "el"));
        // indian_flag is the most reused drawable, on eight entries: Gujarati, Hindi, Kannada,
        // Malayalam, Marathi, Punjabi, Tamil and Telugu.
        languages.add(new LanguageItem(DrawableRes.indian_flag, "Gujarati (गुजराती)", "gu"));
        languages.add(new LanguageItem(DrawableRes.haitian_flag, "Haitian (Ayisyen)", "ht"));
        // nigeria_flag is shared by Hausa, Igbo and Yoruba.
        languages.add(new LanguageItem(DrawableRes.nigeria_flag, "Hausa (Hausa)", "ha"));
        languages.add(new LanguageItem(DrawableRes.hawaiian_flag, "Hawaiian (Ōlelo Hawaiʻi)", "haw"));
        languages.add(new LanguageItem(DrawableRes.indian_flag, "Hindi (हिंदी)", "hi"));
        // Hmong reuses chinese_flag, making three entries on that drawable, and carries the
        // three-letter code "hmn".
        languages.add(new LanguageItem(DrawableRes.chinese_flag, "Hmong (Hmoob)", "hmn"));
        languages.add(new LanguageItem(DrawableRes.hungarian_flag, "Hungarian (Magyar)", "hu"));
        languages.add(new LanguageItem(DrawableRes.iceland_flag, "Icelandic (izlandi)", "is"));
        languages.add(new LanguageItem(DrawableRes.nigeria_flag, "Igbo (Igbo)", "ig"));
        languages.add(new LanguageItem(DrawableRes.indonesian_flag, "Indonesian (Indonesian)", "id"));
        languages.add(new LanguageItem(DrawableRes.ireland_flag, "Irish (Gaeilge)", "ga"));
        languages.add(new LanguageItem(DrawableRes.italian_flag, "Italian (italiano)", "it"));
        languages.add(new LanguageItem(DrawableRes.japanese_flag, "Japanese (日本人)", "ja"));
        // Javanese shares indonesian_flag with Indonesian; any comparison against its code must
        // use "jw" exactly as written here.
        languages.add(new LanguageItem(DrawableRes.indonesian_flag, "Javanese (Jawa)", "jw"));
        languages.add(new LanguageItem(DrawableRes.indian_flag, "Kannada (Kannada)", "kn"));
        languages.add(new LanguageItem(DrawableRes.kazakhstan_flag, "Kazakh (Қазақша)", "kk"));
        languages.add(new LanguageItem(DrawableRes.combodia_flag, "Khmer (ភាសាខ្មែរ)", "km"));
        languages.add(new LanguageItem(DrawableRes.korean_flag, "Korean (한국어)", "ko"));
        languages.add(new LanguageItem(DrawableRes.kurdish_flag, "Kurdish (Kurdî)", "ku"));
        languages.add(new LanguageItem(DrawableRes.kyrgyz_flag, "Kyrgyz (Кыргызча)", "ky"));
        languages.add(new LanguageItem(DrawableRes.lao_flag, "Lao (ລາວ)", "lo"));
        languages.add(new LanguageItem(DrawableRes.vatican_city_flag, "Latin (Latin)", "la"));
        languages.add(new LanguageItem(DrawableRes.latvian_flag, "Latvian (Latviešu valoda)", "lv"));
        languages.add(new LanguageItem(DrawableRes.lithuanian_flag, "Lithuanian (Lietuvių)", "lt"));
        languages.add(new LanguageItem(DrawableRes.france_flag, "Luxembourgish (Liuksemburgiečių kalba)", "lb"));
        languages.add(new LanguageItem(DrawableRes.macedonian_flag, "Macedonian (Македонски)", "mk"));
        languages.add(new LanguageItem(DrawableRes.malagasy_flag, "Malagasy (Малгашки)", "mg"));
        languages.add(new LanguageItem(DrawableRes.malaysia_flag, "Malay (Melayu)", "ms"));
        languages.add(new LanguageItem(DrawableRes.indian_flag, "Malayalam (മലയാളം)", "ml"));
        languages.add(new LanguageItem(DrawableRes.malta_flag, "Maltese (Malti)", "mt"));
        languages.add(new LanguageItem(DrawableRes.new_zealand_flag, "Maori (Maori)", "mi"));
        languages.add(new LanguageItem(DrawableRes.indian_flag, "Marathi (Marathi)", "mr"));
        languages.add(new LanguageItem(DrawableRes.mongolian_flag, "Mongolian (Монгол хэл дээр)", "mn"));
        languages.add(new LanguageItem(DrawableRes.myanmar_flag, "Myanmar (Myanmar)", "my"));
        languages.add(new LanguageItem(DrawableRes.nepali_flag, "Nepali (नेपाली))", "ne"));
        languages.add(new LanguageItem(DrawableRes.norway_flag, "Norwegian (norsk)", "no"));
        languages.add(new LanguageItem(DrawableRes.nyanja_flag, "Nyanja (Nyanja)", "ny"));
        languages.add(new LanguageItem(DrawableRes.afganistan_flag, "Pashto (پښتو)", "ps"));
        languages.add(new LanguageItem(DrawableRes.irani_flag, "Persian (فارسي)", "fa"));
        languages.add(new LanguageItem(DrawableRes.republic_of_poland_flag, "Polish (Polskie)", "pl"));
        languages.add(new LanguageItem(DrawableRes.portuguese_flag, "Portuguese (Português)", "pt"));
        languages.add(new LanguageItem(DrawableRes.indian_flag, "Punjabi (ਪੰਜਾਬੀ)", "pa"));
        languages.add(new LanguageItem(DrawableRes.romania_flag, "Romanian (Română)", "ro"));
        // russian_flag also serves Yiddish further down.
        languages.add(new LanguageItem(DrawableRes.russian_flag, "Russian (русский)", "ru"));
        languages.add(new LanguageItem(DrawableRes.samoan_flag, "Samoan (Samoa)", "sm"));
        languages.add(new LanguageItem(DrawableRes.scotland_flag, "Scots (Scots)", "gd"));
        languages.add(new LanguageItem(DrawableRes.serbian_flag, "Serbian (Српски)", "sr"));
        languages.add(new LanguageItem(DrawableRes.lesotho_flag, "Sesotho (Sesotho)", "st"));
        languages.add(new LanguageItem(DrawableRes.zimbabwe_flag, "Shona (Shona)", "sn"));
        // pakistani_flag is shared by Sindhi and Urdu, and south_africa_flag likewise by Xhosa and
        // Zulu.
        languages.add(new LanguageItem(DrawableRes.pakistani_flag, "Sindhi (سنڌي)", "sd"));
        languages.add(new LanguageItem(DrawableRes.sri_lanka_flag, "Sinhala (සිංහල)", "si"));
        languages.add(new LanguageItem(DrawableRes.slovakia_flag, "Slovak (slovenský)", "sk"));
        languages.add(new LanguageItem(DrawableRes.slovenian_flag, "Slovenian (Slovenščina)", "sl"));
        languages.add(new LanguageItem(DrawableRes.somali_flag, "Somali (Somali)", "so"));
        // spain_flag serves Galician and Spanish, philippines_flag serves Cebuano and Tagalog, and
        // nederlands_flag serves Dutch and Frisian.
        languages.add(new LanguageItem(DrawableRes.spain_flag, "Spanish (Español)", "es"));
        languages.add(new LanguageItem(DrawableRes.sundanese_flag, "Sundanese (Sunda)", "su"));
        languages.add(new LanguageItem(DrawableRes.kenya_flag, "Swahili (Swahili)", "sw"));
        languages.add(new LanguageItem(DrawableRes.swedish_flag, "Swedish (svenska)", "sv"));
        languages.add(new LanguageItem(DrawableRes.philippines_flag, "Tagalog (Tagalog)", "tl"));
        languages.add(new LanguageItem(DrawableRes.tajikistan_flag, "Tajik (Тоҷикӣ)", "tg"));
        languages.add(new LanguageItem(DrawableRes.indian_flag, "Tamil (தமிழ்)", "ta"));
        languages.add(new LanguageItem(DrawableRes.indian_flag, "Telugu (తెలుగు)", "te"));
        languages.add(new LanguageItem(DrawableRes.thailand_flag, "Thai (ภาษาไทย)", "th"));
        languages.add(new LanguageItem(DrawableRes.turkish_flag, "Turkish (Türk)", "tr"));
        languages.add(new LanguageItem(DrawableRes.ukrainian_flag, "Ukrainian (Українська)", "uk"));
        languages.add(new LanguageItem(DrawableRes.pakistani_flag, "Urdu (اردو)", "ur"));
        languages.add(new LanguageItem(DrawableRes.uzbek_flag, "Uzbek (O zbek)", "uz"));
        languages.add(new LanguageItem(DrawableRes.vietnamese_flag, "Vietnamese (Tiếng Việt)", "vi"));
        languages.add(new LanguageItem(DrawableRes.welsh_flag, "Welsh (Welsh)", "cy"));
        languages.add(new LanguageItem(DrawableRes.south_africa_flag, "Xhosa (Xhosa)", "xh"));
        languages.add(new LanguageItem(DrawableRes.russian_flag, "Yiddish (אידיש)", "yi"));
        languages.add(new LanguageItem(DrawableRes.nigeria_flag, "Yoruba (Yoruba)", "yo"));
        languages.add(new LanguageItem(DrawableRes.south_africa_flag, "Zulu (isiZulu)", "zu"));
        // The caller owns the returned list; no reference to it is kept here.
        return languages;
    }
}
