/*
 * Gathers the injected data sources and turns Remote Config values into ad placement objects and
 * boolean switches. apply builds every placement from the current config. Interstitials and the
 * app-open item are plain fields that are replaced, and native placements are pushed into
 * per-screen LiveData so observers react when they change. The constructor runs apply once with
 * whatever values are already active, and init runs it again, and once more after a fetch
 * activates new values. adsAllowed combines the adsDisabled LiveData with the stored consent flag.
 */
package data;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnofen.voicekeyboard.ApplicationClass;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiConversationTblDao;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiFavoriteTblDao;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiTranslationTblDao;
import com.welnofen.voicekeyboard.digimodelsDigital.InterstitialAdItem;
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdLoadItem;
import com.welnofen.voicekeyboard.digimodelsDigital.NativeAdPreLoadItem;
import com.welnofen.voicekeyboard.digiutilsDigital.DigiSpeechHelper;
import com.welnofen.voicekeyboard.modelsDigitalPashto.AppOpenAdItem;

import java.util.ArrayList;

import dictionary.FontList;
import dictionary.LanguageList;
import dictionary.SliderImages;
import dictionary.ThemePreferences;
import dictionary.WordList;
import model.LanguageItem;

/**
 * The repository every view model holds: the DAOs, the preference store, the language list, the
 * speech helper, and the ad placements and app switches read from Remote Config.
 */
public final class AppRepository {
    public final ApplicationClass application;
    public final DigiConversationTblDao conversationDao;
    public final DigiTranslationTblDao translationDao;
    public final DigiFavoriteTblDao favoriteDao;
    public final ThemePreferences prefs;
    public final LanguageList languageList;
    public final SliderImages sliderImages;
    public final WordList wordList;
    public final FontList fontList;
    public final FirebaseRemoteConfig remoteConfig;
    public final DigiSpeechHelper ttsManager;
    /**
     * Taken once in the constructor; getLanguageName scans this list.
     */
    public final ArrayList<LanguageItem> languages;

    // Interstitial placements.
    public InterstitialAdItem favouriteBackpressAd;
    public InterstitialAdItem historyBackpressAd;
    public InterstitialAdItem themeAd;
    public InterstitialAdItem themeClickAd;
    public InterstitialAdItem onboardingLanguageScreenAd;
    public InterstitialAdItem suggestionThemeApplyAd;
    public InterstitialAdItem historyClickAd;
    public InterstitialAdItem favouriteClickAd;
    public InterstitialAdItem dictionaryAd;
    // The app-open ad that the splash loads and shows.
    public AppOpenAdItem appOpenAd;

    // Native placements, one LiveData per screen.
    public final MutableLiveData<NativeAdLoadItem> mainScreenNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdLoadItem> languageScreenNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdLoadItem> speechTextScreenNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdLoadItem> dictionaryNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdLoadItem> solidNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdLoadItem> gradientNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdLoadItem> backgroundThemeNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdLoadItem> settingsNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdPreLoadItem> onboardingLanguageNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdPreLoadItem> introScreenNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdPreLoadItem> enableScreenNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdPreLoadItem> themeSuggestionNativeAd = new MutableLiveData<>();
    public final MutableLiveData<NativeAdPreLoadItem> themePreviewNativeAd = new MutableLiveData<>();
    /**
     * Starts at false, so until a posted value lands (when apply ran off the main thread)
     * adsAllowed treats ads as not switched off.
     */
    public final MutableLiveData<Boolean> adsDisabled = new MutableLiveData<>(false);

    // Onboarding switches.
    public boolean themeSuggestionEnabled;
    public boolean showThemeSuggestion;
    public boolean showIntroAgain;
    public boolean alwaysSuggestTheme;

    public AppRepository(ApplicationClass application, DigiConversationTblDao conversationDao,
                     DigiTranslationTblDao translationDao, DigiFavoriteTblDao favoriteDao,
                     ThemePreferences prefs, LanguageList languageList, SliderImages sliderImages,
                     WordList wordList, FontList fontList, FirebaseRemoteConfig remoteConfig,
                     DigiSpeechHelper ttsManager) {
        this.application = application;
        this.conversationDao = conversationDao;
        this.translationDao = translationDao;
        this.favoriteDao = favoriteDao;
        this.prefs = prefs;
        this.languageList = languageList;
        this.sliderImages = sliderImages;
        this.wordList = wordList;
        this.fontList = fontList;
        this.remoteConfig = remoteConfig;
        this.ttsManager = ttsManager;
        this.languages = LanguageList.getLanguages();
        // apply runs last, after remoteConfig is assigned, because it reads every value through
        // that field.
        apply();
    }

    /**
     * Reads the placements and switches from Remote Config again (the constructor read them
     * first), and once more when a fetch activates new values.
     */
    public void init() {
        apply();
        // The listener applies again only when fetchAndActivate reports that new values were
        // activated; a fetch that fails or activates nothing leaves the values from the earlier
        // apply.
        remoteConfig.fetchAndActivate().addOnSuccessListener(activated -> {
            if (Boolean.TRUE.equals(activated)) {
                apply();
            }
        });
    }

    private void apply() {
        // Each call replaces the field with a new object, so a caller that kept the old object
        // does not see the new values.
        favouriteBackpressAd = interstitial("favourite_backpress");
        historyBackpressAd = interstitial("history_backpress");
        themeAd = interstitial("theme");
        themeClickAd = interstitial("theme_click");
        onboardingLanguageScreenAd = interstitial("onboarding_language_screen");
        suggestionThemeApplyAd = interstitial("suggestion_theme_apply");
        historyClickAd = interstitial("history_click");
        favouriteClickAd = interstitial("favourite_click");
        dictionaryAd = interstitial("dictionary");
        // The app-open item takes its unit id and its switch from its own keys, unlike the other
        // placements, which share one unit id per ad format.
        appOpenAd = new AppOpenAdItem(remoteConfig.getString("app_open_ad_id"), remoteConfig.getBoolean("app_open"));

        set(mainScreenNativeAd, nativeAd("main_screen"));
        set(languageScreenNativeAd, nativeAd("language_screen"));
        set(speechTextScreenNativeAd, nativeAd("speech_text_screen"));
        set(dictionaryNativeAd, nativeAd("dictionary_screen"));
        set(solidNativeAd, nativeAd("solid_theme"));
        set(gradientNativeAd, nativeAd("gradient_theme"));
        set(backgroundThemeNativeAd, nativeAd("background_theme"));
        set(settingsNativeAd, nativeAd("setting_screen"));
        set(onboardingLanguageNativeAd, preLoadAd("onboarding_language"));
        set(introScreenNativeAd, preLoadAd("intro_screen"));
        set(enableScreenNativeAd, preLoadAd("enable_screen"));
        set(themeSuggestionNativeAd, preLoadAd("theme_suggestion"));
        set(themePreviewNativeAd, preLoadAd("theme_preview"));
        set(adsDisabled, remoteConfig.getBoolean("ads_disabled"));

        // A switch is false when its key has no value, since Remote Config's getBoolean falls back
        // to false.
        themeSuggestionEnabled = remoteConfig.getBoolean("theme_suggestion_enabled");
        showThemeSuggestion = remoteConfig.getBoolean("show_theme_suggestion");
        showIntroAgain = remoteConfig.getBoolean("show_intro_again");
        alwaysSuggestTheme = remoteConfig.getBoolean("always_suggest_theme");
    }

    private static <T> void set(MutableLiveData<T> live, T value) {
        // setValue may only be called on the main thread, so off it the value is posted; a posted
        // value shows up in getValue later, not when this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            live.setValue(value);
        } else {
            live.postValue(value);
        }
    }

    private InterstitialAdItem interstitial(String placement) {
        // Every interstitial uses the single interstitial_ad_id unit, and only the enabled switch
        // comes from the placement key; for example, interstitial("theme") reads the key theme.
        return new InterstitialAdItem(remoteConfig.getString("interstitial_ad_id"), remoteConfig.getBoolean(placement));
    }

    private NativeAdLoadItem nativeAd(String placement) {
        // The unit id, button colour, ad type and position are shared by all native placements,
        // and only the enabled switch is per placement. The getLong value is cast to int, which
        // keeps only its low 32 bits.
        return new NativeAdLoadItem(remoteConfig.getString("native_ad_id"), remoteConfig.getBoolean(placement),
                remoteConfig.getString("cta_btn_color"), (int) remoteConfig.getLong("native_ad_type"),
                remoteConfig.getString("native_ad_position"));
    }

    private NativeAdPreLoadItem preLoadAd(String placement) {
        // Uses the same shared keys as nativeAd, plus native_ad_preload, which is one switch for
        // every pre-load placement.
        return new NativeAdPreLoadItem(remoteConfig.getString("native_ad_id"), remoteConfig.getBoolean(placement),
                remoteConfig.getString("cta_btn_color"), (int) remoteConfig.getLong("native_ad_type"),
                remoteConfig.getBoolean("native_ad_preload"), remoteConfig.getString("native_ad_position"));
    }

    /** True once the intro pager has been finished. */
    public boolean isIntroShown() {
        return prefs.getBoolean("IstructionLanguageShowe");
    }

    /** The consent answer that the consent form stored. */
    public boolean canRequestAds() {
        return prefs.getBoolean("canRequestAds");
    }

    /** Ads may be requested: Remote Config has not switched them off and consent allows them. */
    public boolean adsAllowed() {
        // Boolean.TRUE.equals treats a null LiveData value as not switched off. With ads_disabled
        // false and stored consent true the result is true; either ads_disabled true or no stored
        // consent gives false.
        return !Boolean.TRUE.equals(adsDisabled.getValue()) && canRequestAds();
    }

    /** The catalogue label of a language code, or the code itself when the catalogue lacks it. */
    public String getLanguageName(String code) {
        // Linear scan where the first item whose code equals the argument wins, so the match is
        // exact and case-sensitive; a null code matches nothing and comes back as null.
        for (LanguageItem item : languages) {
            if (item.getCode().equals(code)) {
                return item.getName();
            }
        }
        return code;
    }

    /** The language tag handed to the speech recogniser for a catalogue code. */
    public String getSpeechLanguage(String code) {
        // Returns the code unchanged, so catalogue codes must already be in the form the
        // recogniser accepts.
        return code;
    }

    /** The locale tag handed to text-to-speech for a catalogue code. */
    public String getLocaleCode(String code) {
        // Like getSpeechLanguage, this mapping is the identity, so both speech paths receive the
        // same string.
        return code;
    }
}
