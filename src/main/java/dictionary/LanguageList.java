package dictionary;

import java.util.ArrayList;

import model.LanguageItem;

import app.resources2.DrawableRes;

/**
 * Fixed catalogue of selectable languages. Each entry pairs a flag drawable, a label with the
 * English name followed by another name in parentheses, and a language code.
 */
public final class LanguageList {

    public static final LanguageList INSTANCE = new LanguageList();

    /**
     * Builds a new list on every call, so a caller may sort or remove entries without affecting
     * any other caller. Each call allocates all 103 entries again.
     */
    public static ArrayList<LanguageItem> getLanguages() {
        ArrayList<LanguageItem> arrayList = new ArrayList<>();
        // English stays at index 0, and every other entry follows in alphabetical order of its
        // English name. Insert new entries at their alphabetical place to keep that order.
        // Anything that stores a position instead of a code will point to a different language
        // after an insert.
        arrayList.add(new LanguageItem(DrawableRes.united_state_flag, "English (En)", "en"));
        arrayList.add(new LanguageItem(DrawableRes.afrikaans_flag, "Afrikaans (Afrikaans)", "af"));
        arrayList.add(new LanguageItem(DrawableRes.albanian_flag, "Albanian (shqiptar)", "sq"));
        // Labels contain non-Latin scripts, so this file must be compiled as UTF-8 or the text is
        // corrupted.
        arrayList.add(new LanguageItem(DrawableRes.amharic_flag, "Amharic (አማርኛ)", "am"));
        arrayList.add(new LanguageItem(DrawableRes.soudia_arabia_flag, "Arabic (عربى)", "ar"));
        arrayList.add(new LanguageItem(DrawableRes.armenian_flag, "Armenian (հայերեն)", "hy"));
        arrayList.add(new LanguageItem(DrawableRes.azeerbaijani_flag, "Azeerbaijani (Azərbaycan)", "az"));
        arrayList.add(new LanguageItem(DrawableRes.basque_flag, "Basque (Euskara)", "eu"));
        arrayList.add(new LanguageItem(DrawableRes.belarusian_flag, "Belarusian (беларускі)", "be"));
        arrayList.add(new LanguageItem(DrawableRes.bengali_flag, "Bengali (বাংলা)", "bn"));
        arrayList.add(new LanguageItem(DrawableRes.bosnian_flag, "Bosnian (Bosanski)", "bs"));
        arrayList.add(new LanguageItem(DrawableRes.bulgarian_flag, "Bulgarian (български)", "bg"));
        arrayList.add(new LanguageItem(DrawableRes.catalan_flag, "Catalan (Català)", "ca"));
        // Codes are not all two letters. This one, "haw" and "hmn" have three, so code handling
        // must not assume a fixed length.
        arrayList.add(new LanguageItem(DrawableRes.philippines_flag, "Cebuano (Cebuano)", "ceb"));
        // The two Chinese entries share the part before the hyphen and differ only in the region
        // suffix. Comparing only the part before the hyphen would merge them.
        arrayList.add(new LanguageItem(DrawableRes.chinese_flag, "Chinese (中文)", "zh-CN"));
        arrayList.add(new LanguageItem(DrawableRes.chinese_flag, "Chinese(Traditional) (中國傳統的)", "zh-TW"));
        arrayList.add(new LanguageItem(DrawableRes.france_flag, "Corsican (Corsu)", "co"));
        arrayList.add(new LanguageItem(DrawableRes.croatian_flag, "Croatian (Croatian)", "hr"));
        arrayList.add(new LanguageItem(DrawableRes.czech_flag, "Czech (češki)", "cs"));
        arrayList.add(new LanguageItem(DrawableRes.danish_flag, "Danish (Danish)", "da"));
        arrayList.add(new LanguageItem(DrawableRes.nederlands_flag, "Dutch (Nederlands)", "nl"));
        arrayList.add(new LanguageItem(DrawableRes.brazilian_flag, "Esperanto (Esperanto)", "eo"));
        arrayList.add(new LanguageItem(DrawableRes.estonian_flag, "Estonian (Estonian)", "et"));
        arrayList.add(new LanguageItem(DrawableRes.finnish_flag, "Finnish (Finnish)", "fi"));
        arrayList.add(new LanguageItem(DrawableRes.france_flag, "French (français)", "fr"));
        arrayList.add(new LanguageItem(DrawableRes.nederlands_flag, "Frisian (Frisian)", "fy"));
        arrayList.add(new LanguageItem(DrawableRes.spain_flag, "Galician (Galician)", "gl"));
        arrayList.add(new LanguageItem(DrawableRes.georgia_flag, "Georgian (ქართული)", "ka"));
        arrayList.add(new LanguageItem(DrawableRes.german_flag, "German (Deutsch)", "de"));
        arrayList.add(new LanguageItem(DrawableRes.greek_flag, "Greek (Ελληνικά)", "el"));
        // Flags repeat across entries; the Indian flag alone appears on eight. Only the code is
        // unique in this list, so look entries up by code, never by flag.
        arrayList.add(new LanguageItem(DrawableRes.indian_flag, "Gujarati (गुजराती)", "gu"));
        arrayList.add(new LanguageItem(DrawableRes.haitian_flag, "Haitian (Ayisyen)", "ht"));
        arrayList.add(new LanguageItem(DrawableRes.nigeria_flag, "Hausa (Hausa)", "ha"));
        arrayList.add(new LanguageItem(DrawableRes.hawaiian_flag, "Hawaiian (Ōlelo Hawaiʻi)", "haw"));
        arrayList.add(new LanguageItem(DrawableRes.indian_flag, "Hindi (हिंदी)", "hi"));
        arrayList.add(new LanguageItem(DrawableRes.chinese_flag, "Hmong (Hmoob)", "hmn"));
        arrayList.add(new LanguageItem(DrawableRes.hungarian_flag, "Hungarian (Magyar)", "hu"));
        arrayList.add(new LanguageItem(DrawableRes.iceland_flag, "Icelandic (izlandi)", "is"));
        arrayList.add(new LanguageItem(DrawableRes.nigeria_flag, "Igbo (Igbo)", "ig"));
        arrayList.add(new LanguageItem(DrawableRes.indonesian_flag, "Indonesian (Indonesian)", "id"));
        arrayList.add(new LanguageItem(DrawableRes.ireland_flag, "Irish (Gaeilge)", "ga"));
        arrayList.add(new LanguageItem(DrawableRes.italian_flag, "Italian (italiano)", "it"));
        arrayList.add(new LanguageItem(DrawableRes.japanese_flag, "Japanese (日本人)", "ja"));
        arrayList.add(new LanguageItem(DrawableRes.indonesian_flag, "Javanese (Jawa)", "jw"));
        arrayList.add(new LanguageItem(DrawableRes.indian_flag, "Kannada (Kannada)", "kn"));
        arrayList.add(new LanguageItem(DrawableRes.kazakhstan_flag, "Kazakh (Қазақша)", "kk"));
        arrayList.add(new LanguageItem(DrawableRes.combodia_flag, "Khmer (ភាសាខ្មែរ)", "km"));
        arrayList.add(new LanguageItem(DrawableRes.korean_flag, "Korean (한국어)", "ko"));
        arrayList.add(new LanguageItem(DrawableRes.kurdish_flag, "Kurdish (Kurdî)", "ku"));
        arrayList.add(new LanguageItem(DrawableRes.kyrgyz_flag, "Kyrgyz (Кыргызча)", "ky"));
        arrayList.add(new LanguageItem(DrawableRes.lao_flag, "Lao (ລາວ)", "lo"));
        arrayList.add(new LanguageItem(DrawableRes.vatican_city_flag, "Latin (Latin)", "la"));
        arrayList.add(new LanguageItem(DrawableRes.latvian_flag, "Latvian (Latviešu valoda)", "lv"));
        arrayList.add(new LanguageItem(DrawableRes.lithuanian_flag, "Lithuanian (Lietuvių)", "lt"));
        arrayList.add(new LanguageItem(DrawableRes.france_flag, "Luxembourgish (Liuksemburgiečių kalba)", "lb"));
        arrayList.add(new LanguageItem(DrawableRes.macedonian_flag, "Macedonian (Македонски)", "mk"));
        arrayList.add(new LanguageItem(DrawableRes.malagasy_flag, "Malagasy (Малгашки)", "mg"));
        arrayList.add(new LanguageItem(DrawableRes.malaysia_flag, "Malay (Melayu)", "ms"));
        arrayList.add(new LanguageItem(DrawableRes.indian_flag, "Malayalam (മലയാളം)", "ml"));
        arrayList.add(new LanguageItem(DrawableRes.malta_flag, "Maltese (Malti)", "mt"));
        arrayList.add(new LanguageItem(DrawableRes.new_zealand_flag, "Maori (Maori)", "mi"));
        arrayList.add(new LanguageItem(DrawableRes.indian_flag, "Marathi (Marathi)", "mr"));
        arrayList.add(new LanguageItem(DrawableRes.mongolian_flag, "Mongolian (Монгол хэл дээр)", "mn"));
        arrayList.add(new LanguageItem(DrawableRes.myanmar_flag, "Myanmar (Myanmar)", "my"));
        arrayList.add(new LanguageItem(DrawableRes.nepali_flag, "Nepali (नेपाली))", "ne"));
        arrayList.add(new LanguageItem(DrawableRes.norway_flag, "Norwegian (norsk)", "no"));
        arrayList.add(new LanguageItem(DrawableRes.nyanja_flag, "Nyanja (Nyanja)", "ny"));
        arrayList.add(new LanguageItem(DrawableRes.afganistan_flag, "Pashto (پښتو)", "ps"));
        arrayList.add(new LanguageItem(DrawableRes.irani_flag, "Persian (فارسي)", "fa"));
        arrayList.add(new LanguageItem(DrawableRes.republic_of_poland_flag, "Polish (Polskie)", "pl"));
        arrayList.add(new LanguageItem(DrawableRes.portuguese_flag, "Portuguese (Português)", "pt"));
        arrayList.add(new LanguageItem(DrawableRes.indian_flag, "Punjabi (ਪੰਜਾਬੀ)", "pa"));
        arrayList.add(new LanguageItem(DrawableRes.romania_flag, "Romanian (Română)", "ro"));
        arrayList.add(new LanguageItem(DrawableRes.russian_flag, "Russian (русский)", "ru"));
        arrayList.add(new LanguageItem(DrawableRes.samoan_flag, "Samoan (Samoa)", "sm"));
        arrayList.add(new LanguageItem(DrawableRes.scotland_flag, "Scots (Scots)", "gd"));
        arrayList.add(new LanguageItem(DrawableRes.serbian_flag, "Serbian (Српски)", "sr"));
        arrayList.add(new LanguageItem(DrawableRes.lesotho_flag, "Sesotho (Sesotho)", "st"));
        arrayList.add(new LanguageItem(DrawableRes.zimbabwe_flag, "Shona (Shona)", "sn"));
        arrayList.add(new LanguageItem(DrawableRes.pakistani_flag, "Sindhi (سنڌي)", "sd"));
        arrayList.add(new LanguageItem(DrawableRes.sri_lanka_flag, "Sinhala (සිංහල)", "si"));
        arrayList.add(new LanguageItem(DrawableRes.slovakia_flag, "Slovak (slovenský)", "sk"));
        arrayList.add(new LanguageItem(DrawableRes.slovenian_flag, "Slovenian (Slovenščina)", "sl"));
        arrayList.add(new LanguageItem(DrawableRes.somali_flag, "Somali (Somali)", "so"));
        arrayList.add(new LanguageItem(DrawableRes.spain_flag, "Spanish (Español)", "es"));
        arrayList.add(new LanguageItem(DrawableRes.sundanese_flag, "Sundanese (Sunda)", "su"));
        arrayList.add(new LanguageItem(DrawableRes.kenya_flag, "Swahili (Swahili)", "sw"));
        arrayList.add(new LanguageItem(DrawableRes.swedish_flag, "Swedish (svenska)", "sv"));
        arrayList.add(new LanguageItem(DrawableRes.philippines_flag, "Tagalog (Tagalog)", "tl"));
        arrayList.add(new LanguageItem(DrawableRes.tajikistan_flag, "Tajik (Тоҷикӣ)", "tg"));
        arrayList.add(new LanguageItem(DrawableRes.indian_flag, "Tamil (தமிழ்)", "ta"));
        arrayList.add(new LanguageItem(DrawableRes.indian_flag, "Telugu (తెలుగు)", "te"));
        arrayList.add(new LanguageItem(DrawableRes.thailand_flag, "Thai (ภาษาไทย)", "th"));
        arrayList.add(new LanguageItem(DrawableRes.turkish_flag, "Turkish (Türk)", "tr"));
        arrayList.add(new LanguageItem(DrawableRes.ukrainian_flag, "Ukrainian (Українська)", "uk"));
        arrayList.add(new LanguageItem(DrawableRes.pakistani_flag, "Urdu (اردو)", "ur"));
        arrayList.add(new LanguageItem(DrawableRes.uzbek_flag, "Uzbek (O zbek)", "uz"));
        arrayList.add(new LanguageItem(DrawableRes.vietnamese_flag, "Vietnamese (Tiếng Việt)", "vi"));
        arrayList.add(new LanguageItem(DrawableRes.welsh_flag, "Welsh (Welsh)", "cy"));
        arrayList.add(new LanguageItem(DrawableRes.south_africa_flag, "Xhosa (Xhosa)", "xh"));
        arrayList.add(new LanguageItem(DrawableRes.russian_flag, "Yiddish (אידיש)", "yi"));
        arrayList.add(new LanguageItem(DrawableRes.nigeria_flag, "Yoruba (Yoruba)", "yo"));
        // Zulu closes the list. With English at index 0 there are 103 entries, so the last index
        // is 102.
        arrayList.add(new LanguageItem(DrawableRes.south_africa_flag, "Zulu (isiZulu)", "zu"));
        return arrayList;
    }
}
