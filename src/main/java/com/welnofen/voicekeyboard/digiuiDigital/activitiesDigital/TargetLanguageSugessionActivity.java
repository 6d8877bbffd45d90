/*
 * Shows the onboarding target-language picker: a two-column grid of the repository's languages
 * with the saved destination code passed in, and a Done button that shakes. onCreate resets the
 * "SelctedLanguageShowed" pref to false and loads the language-screen interstitial when that ad
 * item is enabled. It also observes the language-screen native ad and selectedLanguageCode. One
 * more native-ad observer is chosen from the intro flags and the keyboard's enabled and selected
 * state. Adapter clicks, the Done button and ad results all go through TargetLanguageActionLambda
 * instances, and onDestroy destroys the cached "onboarding_language" ad.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import insets.InsetsListener;

import callbacks.BackPressCallback;

import app.binding.TargetLanguageBinding;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.TargetLanguageActionLambda;
import app.ui.handlers.TargetLanguageLambda;
import app.ui.handlers.TargetLanguageObserver;
import app.ui.handlers.ViewModelCreator;

import adapters.LanguageAdapter;

import com.welnofen.voicekeyboard.digimodelsDigital.InterstitialAdItem;
import com.google.android.material.textview.MaterialTextView;

import androidx.core.view.WindowCompat;

import helpers.ToastUtils;

import java.util.ArrayList;

import androidx.lifecycle.LiveData;

import app.nativeads.NativeAdHelper;

import com.welnofen.voicekeyboard.R;

import viewmodel.KeyboardViewModel;
import app.nativeads.AdDisplayHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TargetLanguageSugessionActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public final String adTag;

    /**
     * Created together with the activity, so it already exists when onCreate registers it with the
     * back-press dispatcher.
     */
    public final BackPressCallback backCallback = new BackPressCallback(this, 6);

    private final Lazy bindingLazy;

    /**
     * Assigned in onCreate, before it is attached to the grid and filled through setLanguages.
     */
    public LanguageAdapter adapter;
    public boolean adHandled;

    private final Lazy viewModelLazy;

    public TargetLanguageSugessionActivity() {
        TargetLanguageLambda bindingInitializer = new TargetLanguageLambda(this, 0);
        this.bindingLazy = LazyKt.lazy(bindingInitializer);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 8));
        this.adTag = "Ads_";
    }

    public final TargetLanguageBinding getBinding() {
        return (TargetLanguageBinding) this.bindingLazy.getValue();
    }

    public final KeyboardViewModel getViewModel() {
        return (KeyboardViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(getBinding().root);
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, new InsetsListener(18));
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        getIntent().getBooleanExtra("isAppOpenShown", false);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        // Set back to false on every create of this screen.
        getViewModel().repository.prefs.putBoolean("SelctedLanguageShowed", false);
        getBinding().doneButton.startAnimation(anim);
        this.adapter = new LanguageAdapter(0, (kotlin.jvm.functions.Function1) new TargetLanguageActionLambda(this, 0));
        InterstitialAdItem interstitialAd = getViewModel().repository.onboardingLanguageScreenAd;
        // Only an enabled ad item is loaded, and it uses the onboarding_language_screen placement
        // name.
        if (interstitialAd.getEnabled()) {
            AdDisplayHelper.loadInterstitialAd(this, interstitialAd, "onboarding_language_screen");
        }
        LiveData languageScreenAd = getViewModel().repository.onboardingLanguageNativeAd;
        languageScreenAd.observe(this, new ObserverAdapter(8, new TargetLanguageActionLambda(this, 1)));
        MaterialTextView btnDone = getBinding().doneButton;
        ToastUtils.setSafeClickListener(btnDone, "btnDone", new TargetLanguageActionLambda(this, 3));
        // The grid has two columns.
        getBinding().languageRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        RecyclerView recyclerView = getBinding().languageRecyclerView;
        recyclerView.setAdapter(this.adapter);
        ArrayList languages = getViewModel().repository.languages;
        // A missing key returns "ar". The "en" fallback on the next line only applies if getString
        // returns null.
        String savedCode = getViewModel().repository.prefs.sharedPreferences.getString("lastSelectedDestLanCode", "ar");
        this.adapter.setLanguages(languages, savedCode == null ? "en" : savedCode);
        // Observed with this activity as owner, so TargetLanguageObserver stops receiving codes
        // once the activity is destroyed.
        getViewModel().selectedLanguageCode.observe(this, new TargetLanguageObserver(this));
        LiveData liveData;
        ObserverAdapter observer;
        // If the state is pending and not busy, the choice follows the same
        // keyboard-enabled/keyboard-selected rule as the intro screen. Then the method returns with no
        // handler attached when ads are not ready or not enabled. Otherwise the language-state
        // handler is attached.
        if (getViewModel().repository.isIntroShown() && !getViewModel().repository.showIntroAgain) {
            if (ToastUtils.isKeyboardEnabled(this) && ToastUtils.isKeyboardSelected(this)) {
                if (!getViewModel().repository.themeSuggestionEnabled || !getViewModel().repository.showThemeSuggestion) {
                    return;
                }
                liveData = getViewModel().repository.themeSuggestionNativeAd;
                observer = new ObserverAdapter(8, new TargetLanguageActionLambda(this, 6));
            } else {
                liveData = getViewModel().repository.enableScreenNativeAd;
                observer = new ObserverAdapter(8, new TargetLanguageActionLambda(this, 5));
            }
        } else {
            // Reached when isIntroShown() is false or showIntroAgain is true. In that case the
            // intro screen's native ad is observed.
            liveData = getViewModel().repository.introScreenNativeAd;
            observer = new ObserverAdapter(8, new TargetLanguageActionLambda(this, 4));
        }
        liveData.observe(this, observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NativeAdHelper.INSTANCE.destroyCachedAd("onboarding_language");
    }
}
