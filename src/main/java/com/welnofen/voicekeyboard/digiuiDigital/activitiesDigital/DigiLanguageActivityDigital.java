/*
 * Lists the available languages, with the code read from the intent extra source_language_code as
 * the marked one and en used when none is given. onCreate wires back handling, toolbar navigation
 * and menu clicks, observes the repository's language-screen native ad, then fills a
 * LanguageAdapter from the repository's language list. The activity's MainScope is cancelled in
 * onDestroy.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import callbacks.BackPressCallback;

import adapters.LanguageAdapter;

import app.binding.LanguageBinding;

import callbacks.ActivityCallback;

import com.bumptech.glide.Glide;

import app.ui.handlers.GenericClickListener;
import app.ui.handlers.LanguageSelectionObserver;
import app.ui.handlers.LanguageViewSetup;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.ViewModelCreator;

import insets.InsetsListener;



import viewmodel.KeyboardViewModel;

/**
 * Displays the list of available languages, marking the language code
 * passed in the intent.
 */
public final class DigiLanguageActivityDigital extends AppCompatActivity implements CoroutineScope {

    /**
     * Main-dispatcher supervisor scope whose context this activity returns as its own, so
     * onDestroy can cancel it.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final kotlin.Lazy bindingLazy = kotlin.LazyKt.lazy(new LanguageViewSetup(this, 0));
    public final LanguageBinding getBinding() {
        return (LanguageBinding) bindingLazy.getValue();
    }
    /**
     * LazyThreadSafetyMode.NONE does no locking; the view model is created on the first
     * getViewModel call.
     */
    public final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 2));
    public final KeyboardViewModel getViewModel() {
        return (KeyboardViewModel) viewModelLazy.getValue();
    }

    public LanguageAdapter adapter;
    /**
     * Default kept when there is no intent or no extra; onCreate settles the final value before
     * the adapter is filled.
     */
    public String sourceLanguageCode = "en";
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 3);

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(getBinding().rootView);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        getBinding().toolbar.setNavigationOnClickListener(new GenericClickListener(this, 0));
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().rootView, new InsetsListener(10));

        // Menu item clicks go to ActivityCallback built with 2.
        getBinding().toolbar.setOnMenuItemClickListener(new ActivityCallback(this, 2));

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing extra, so the check below restores en;
            // e.g. an intent without source_language_code still passes en to setLanguages.
            sourceLanguageCode = intent.getStringExtra("source_language_code");
            if (sourceLanguageCode == null) {
                sourceLanguageCode = "en";
            }
        }

        // LanguageSelectionObserver is built with 0 for the ad emissions and with 1 for the
        // adapter's handler below.
        getViewModel().repository.languageScreenNativeAd.observe(this, new ObserverAdapter(2, new LanguageSelectionObserver(this, 0)));

        adapter = new LanguageAdapter(0, new LanguageSelectionObserver(this, 1));
        getBinding().recyclerView.setAdapter(adapter);

        // Runs after the intent is read so the adapter receives the final code.
        adapter.setLanguages(getViewModel().repository.languages, sourceLanguageCode);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the MainScope that backs this activity's coroutine context.
        CoroutineScopeKt.cancel(this, null);
    }
}
