package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import app.support.TaskDispatcher;

import compat.InsetsHelper;
import compat.InsetsTagStore;

import app.binding.TargetLanguageBinding;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.O_2;
import androidx.lifecycle.N_2;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resources.AnimRes;

import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.TargetLanguageActionLambda;
import app.ui.handlers.TargetLanguageLambda;
import app.ui.handlers.TargetLanguageObserver;
import app.ui.handlers.ViewModelCreator;

import adapters.LanguageAdapter;

import com.welnofen.voicekeyboard.digimodelsDigital.InterstitialAdItem;
import com.google.android.material.textview.MaterialTextView;

import display.EdgeToEdge;

import helpers.ToastUtils;

import java.util.ArrayList;
import java.util.WeakHashMap;

import viewmodel.KeyboardViewModel;

import ads.InterstitialAdLauncher;
import app.nativeads.NativeAdHelper;

import core.LazyImpl;
import core.LazyMode;
import core.LazyValue;

/**
 * Onboarding screen for choosing the target language from a grid, with a shaking Done button.
 */
public final class TargetLanguageSugessionActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public final String adTag;

    public final O_2 backCallback = new O_2(this, 6);

    public final LazyImpl binding;

    public LanguageAdapter languageAdapter;
    public boolean pageFlag;

    public final LazyValue viewModel;

    public TargetLanguageSugessionActivity() {
        TargetLanguageLambda bindingInitializer = new TargetLanguageLambda(this, 0);
        this.binding = new LazyImpl(bindingInitializer);
        this.viewModel = com.bumptech.glide.d_2.R(LazyMode.NONE, new ViewModelCreator(this, 8));
        this.adTag = "Ads_";
    }

    public final TargetLanguageBinding getBinding() {
        return (TargetLanguageBinding) this.binding.getValue();
    }

    public final KeyboardViewModel getGetLanguageAdapter() {
        return (KeyboardViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        g0_2.a(this);
        setContentView(getBinding().root);
        ConstraintLayout root = getBinding().root;
        TaskDispatcher insetsListener = new TaskDispatcher(18);
        WeakHashMap viewMap = InsetsTagStore.viewMap;
        InsetsHelper.setInsetsListener(root, insetsListener);
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        getIntent().getBooleanExtra("isAppOpenShown", false);
        Animation anim = AnimationUtils.loadAnimation(this, AnimRes.shake_animation);
        // "SelctedLanguageShowed" is reset to false every time this screen is created.
        getGetLanguageAdapter().state.prefs.setFlag("SelctedLanguageShowed", false);
        getBinding().doneButton.startAnimation(anim);
        this.languageAdapter = new LanguageAdapter(0, new TargetLanguageActionLambda(this, 0));
        InterstitialAdItem interstitialAd = getGetLanguageAdapter().state.interstitialAd;
        // The interstitial is requested only when its item reports enabled.
        if (interstitialAd.getEnabled()) {
            InterstitialAdLauncher.loadAd(this, interstitialAd, "onboarding_language_screen");
        }
        N_2 doneLive = getGetLanguageAdapter().state.doneLive;
        doneLive.e(this, new ObserverAdapter(8, new TargetLanguageActionLambda(this, 1)));
        MaterialTextView btnDone = getBinding().doneButton;
        ToastUtils.setSafeClickListener(btnDone, "btnDone", new TargetLanguageActionLambda(this, 3));
        getBinding().languageRecyclerView.setLayoutManager(new GridLayoutManager(2));
        RecyclerView recyclerView = getBinding().languageRecyclerView;
        recyclerView.setAdapter(this.languageAdapter);
        ArrayList arrayList = getGetLanguageAdapter().state.languages;
        // The preselected code comes from "lastSelectedDestLanCode", defaulting to "ar" when the
        // key is absent. A null result makes setItems receive "en".
        String string = getGetLanguageAdapter().state.prefs.store.getString("lastSelectedDestLanCode", "ar");
        this.languageAdapter.setItems(arrayList, string == null ? "en" : string);
        getGetLanguageAdapter().languageChange.e(this, new TargetLanguageObserver(this));
        N_2 liveData;
        ObserverAdapter observer;
        // If the state is pending and not busy, the choice follows the same
        // first-launch/default-keyboard rule as the intro screen. Then the method returns with no
        // handler attached when ads are not ready or not enabled. Otherwise the language-state
        // handler is attached.
        if (getGetLanguageAdapter().state.isPending() && !getGetLanguageAdapter().state.busy) {
            if (ToastUtils.isFirstLaunch(this) && ToastUtils.isDefaultKeyboard(this)) {
                if (!getGetLanguageAdapter().state.adReady || !getGetLanguageAdapter().state.adEnabled) {
                    return;
                }
                liveData = getGetLanguageAdapter().state.selectedLive;
                observer = new ObserverAdapter(8, new TargetLanguageActionLambda(this, 6));
            } else {
                liveData = getGetLanguageAdapter().state.enabledLive;
                observer = new ObserverAdapter(8, new TargetLanguageActionLambda(this, 5));
            }
        } else {
            liveData = getGetLanguageAdapter().state.languageLive;
            observer = new ObserverAdapter(8, new TargetLanguageActionLambda(this, 4));
        }
        liveData.e(this, observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The cached "onboarding_language" ad is destroyed on every destroy.
        NativeAdHelper.destroyCachedAd("onboarding_language");
    }
}
