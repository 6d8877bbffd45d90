/*
 * Shows a vertical list of suggested keyboard themes and lets the user confirm one. onCreate
 * starts loading the apply interstitial, observes the theme-suggestion native ad and records in
 * prefs that this screen was opened. It then fills an ItemBinderAdapter from a fixed table of
 * theme indices, each with a name and a description. Each index is checked against the solid theme
 * tables in ThemeResources. It then becomes a DigiThemeModel with that index's background, text
 * colour and button drawable, wrapped in a SugesstionThemeModel and then in a ThemeItemBinder.
 * updateTheme hands a chosen model to a CallbackDispatcher, and onDestroy destroys the cached
 * "theme_suggestion" ad.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import insets.InsetsListener;

import callbacks.BackPressCallback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources2.IdResources;

import binding.SuggestionBinding;

import app.ui.handlers.ItemEventLambda;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.SuggestionScreenAction;
import app.ui.handlers.SuggestionScreenPreLoadAction;
import app.ui.handlers.ThemeClickListener;
import app.ui.handlers.ViewModelCreator;

import app.ui.adapters.ThemeItemBinder;
import adapters.ItemBinderAdapter;

import androidx.core.view.ViewCompat;

import com.welnofen.voicekeyboard.digimodelsDigital.DigiThemeModel;
import com.welnofen.voicekeyboard.digimodelsDigital.SugesstionThemeModel;

import androidx.core.view.WindowCompat;

import java.util.ArrayList;

import data.ThemeResources;

import androidx.lifecycle.LiveData;

import app.nativeads.NativeAdHelper;


import viewmodel.SetupViewModel;

import app.nativeads.AdDisplayHelper;
import app.dispatch.CallbackDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SugesstionThemeActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public final String TAG;

    private final Lazy bindingLazy;

    private final Lazy viewModelLazy;

    /**
     * Assigned in onCreate; the RecyclerView and the item click listener both work through this
     * one adapter.
     */
    public ItemBinderAdapter themesAdapter;
    public boolean adHandled;

    public final BackPressCallback backCallback;

    public SugesstionThemeActivity() {
        SuggestionScreenAction bindingInitializer = new SuggestionScreenAction(this, 0);
        this.bindingLazy = LazyKt.lazy(bindingInitializer);
        this.TAG = "Ads_";
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 7));
        this.backCallback = new BackPressCallback(this, 5);
    }

    public final SuggestionBinding getBinding() {
        return (SuggestionBinding) this.bindingLazy.getValue();
    }

    public final SetupViewModel getViewModel() {
        return (SetupViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(getBinding().root);
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, new InsetsListener(16));
        // Requested on every create for the suggestion_theme_apply placement, with no enabled
        // check at this call.
        AdDisplayHelper.loadInterstitialAd(this, getViewModel().repository.suggestionThemeApplyAd, "suggestion_theme_apply");
        LiveData liveData = getViewModel().repository.themeSuggestionNativeAd;
        liveData.observe(this, new ObserverAdapter(7, new SuggestionScreenPreLoadAction(this, 0)));
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        // Written on every create, so once this screen has opened the flag stays true.
        getViewModel().repository.prefs.putBoolean("selected_theme_Activity", true);
        // The view with id main is the root, so this listener takes the place of the one set
        // above.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(IdResources.main), new InsetsListener(17));
        getBinding().confirmButton.setOnClickListener(new ThemeClickListener(this, 0));
        ItemEventLambda itemEventLambda = new ItemEventLambda(this, 3);
        ItemBinderAdapter themeAdapter = new ItemBinderAdapter();
        // The click listener and a fresh item list are in place before any item is added, because
        // the filling loop and refresh below use this list.
        themeAdapter.itemClickListener = itemEventLambda;
        themeAdapter.items = new ArrayList<>();
        this.themesAdapter = themeAdapter;
        // Each entry pairs a solid-theme index with a display name and a description; the order of
        // the array is the order of the list on screen.
        Pair[] suggestedThemes = {new Pair(0, new Pair("Arabic Keyboard Default Light", "Arabic Keyboard Default Light Theme")), new Pair(6, new Pair("Arabic Keyboard Dark", "Arabic Keyboard Dark")), new Pair(11, new Pair("Midnight Glow", "Black with yellow highlights, giving a sleek and bold feel")), new Pair(1, new Pair("Navy Smooth", "A sleek and modern navy keyboard")), new Pair(4, new Pair("Burgundy Bliss", "Rich, deep burgundy tones for an elegant touch")), new Pair(22, new Pair("Sky Blue Delight", "Light blue pastel theme for a refreshing look"))};
        Iterable themeEntries = CollectionsKt.listOf(suggestedThemes);
        ArrayList knownThemes = new ArrayList<>();
        // Keep only theme indices that exist in the theme table
        for (Object entry : themeEntries) {
            int themeIndex = ((Number) ((Pair) entry).getFirst()).intValue();
            // The bound 24 must match the size of the solid theme arrays read below with the same
            // key. Entries outside 0..23 are dropped silently instead of failing there.
            if (themeIndex >= 0 && themeIndex < 24) {
                knownThemes.add(entry);
            }
        }
        // Capacity is the filtered count. Here it is 6, because 0, 6, 11, 1, 4 and 22 all lie in
        // 0..23.
        ArrayList models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(knownThemes, 10));
        for (Pair pairItem : (ArrayList<Pair>) knownThemes) {
            int key = ((Number) pairItem.getFirst()).intValue();
            Pair themeTextPair = (Pair) pairItem.getSecond();
            // The solid theme page's background, text colour and button arrays are read at the same
            // key, so they must stay parallel arrays.
            int background = ThemeResources.solidBackgrounds[key];
            int textColor = ThemeResources.solidTextColors[key];
            int buttonDrawable = ThemeResources.solidButtonDrawables[key];
            // Example: the Midnight Glow entry has key 11, so its model takes element 11 of each
            // of the three arrays.
            DigiThemeModel theme = new DigiThemeModel(key, background, textColor, buttonDrawable);
            String themeName = (String) themeTextPair.getFirst();
            String themeDescription = (String) themeTextPair.getSecond();
            models.add(new SugesstionThemeModel(theme, themeName, themeDescription));
        }
        // ArrayList's copy constructor gives a separate list that holds the same model objects.
        ArrayList items = new ArrayList<>(models);
        ArrayList adapterItems = themeAdapter.items;
        // Clearing first means the adapter only holds the items added by the loop below.
        adapterItems.clear();
        int index = 0;
        for (Object element : items) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Each model is wrapped in a ThemeItemBinder in the same order as the list.
            adapterItems.add(new ThemeItemBinder((SugesstionThemeModel) element, 2));
            index = nextIndex;
        }
        // refresh is called once, after every item has been added, rather than once per item.
        themeAdapter.refresh();
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().recyclerView.setAdapter(this.themesAdapter);
        // Declares that adapter changes do not change the RecyclerView's own size, so it need not
        // re-measure itself when items change.
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setAdapter(this.themesAdapter);
    }

    /** Applies a suggested theme (the keyboard draws the solid theme of its index) and opens the main screen. */
    public final void updateTheme(SugesstionThemeModel model) {
        new CallbackDispatcher(4, this, model).invoke(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NativeAdHelper.INSTANCE.destroyCachedAd("theme_suggestion");
    }
}
