/*
 * Shows translation history in a list, reusing FavoriteAdapter with a different second argument
 * and observing translationDao.getAllTranslations() through an ObserverAdapter and a
 * HistoryStateObserver. onCreate sets up edge-to-edge layout, toolbar navigation and back
 * handling, preloads a back-press interstitial when its config is enabled, and wires the delete
 * button. toggleFavorite and deleteItem change rows by launching jobs in the view model's scope
 * and then show a toast. formatTranslation builds one entry's text from the language names the
 * repository resolves, and onDestroy cancels the activity's MainScope.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import callbacks.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters.FavoriteAdapter;

import app.nativeads.AdDisplayHelper;

import app.binding.ConfirmationDialogBinding;
import app.binding.HistoryBinding;

import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable;
import com.bumptech.glide.Glide;

import app.ui.handlers.HistoryClickListener;
import app.ui.handlers.HistoryStateObserver;
import app.ui.handlers.HistoryViewSetup;
import app.ui.handlers.ItemEventLambda;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.ViewModelCreator;

import insets.InsetsListener;

import java.util.ArrayList;

import app.resources2.DrawableRes;

import helpers.ToastUtils;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import viewmodel.LanguageViewModel;
import viewmodel.TranslationDeleteJob;
import viewmodel.TranslationToggleJob;

/**
 * Displays translation history entries with favouriting and deletion.
 */
public final class DigiHistoryActivityDigital extends AppCompatActivity implements CoroutineScope {

    public ConfirmationDialogBinding dialogView;
    /**
     * MainScope gives a supervisor job on the main dispatcher; getCoroutineContext exposes it,
     * which is what lets onDestroy cancel this activity as a scope.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    // ── Binding & ViewModel ───────────────────────────────────────────────────────────────
    public final kotlin.Lazy bindingLazy = kotlin.LazyKt.lazy(new HistoryViewSetup(this, 0));
    /**
     * The binding is created on first call, which is setContentView in onCreate, and reused
     * afterwards.
     */
    public final HistoryBinding getBinding() {
        return (HistoryBinding) bindingLazy.getValue();
    }
    /**
     * LazyThreadSafetyMode.NONE skips locking, so this lazy is meant to be read from one thread;
     * the view model is built on the first getViewModel call.
     */
    public final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 1));
    public final LanguageViewModel getViewModel() {
        return (LanguageViewModel) viewModelLazy.getValue();
    }

    public FavoriteAdapter adapter;
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 2);
    public boolean detailOpen;

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing drops the window's system-bar padding; the InsetsListener set on
        // the root view below receives the insets instead.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(getBinding().rootView);

        // The toolbar's navigation and the delete button both use HistoryClickListener, built with
        // 0 here and with 1 for the button.
        getBinding().toolbar.setNavigationOnClickListener(new HistoryClickListener(this, 0));

        ViewCompat.setOnApplyWindowInsetsListener(getBinding().rootView, new InsetsListener(9));

        // Passing this activity as owner lets the dispatcher drop the callback when the activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // The interstitial is loaded only when its repository config is enabled, under the
        // placement tag history_backpress.
        if (getViewModel().repository.historyBackpressAd.getEnabled()) {
            AdDisplayHelper.loadInterstitialAd(this, getViewModel().repository.historyBackpressAd, "history_backpress");
        }

        // The delete button starts hidden.
        getBinding().btnDelete.setVisibility(View.GONE);

        // Only the image is loaded here; the empty image's visibility is not set in this method.
        Glide.with(this)
                .load(DrawableRes.ic_no_history_img)
                .into(getBinding().emptyImage);

        // The favourites screen uses the same adapter class with 0 as its second argument.
        adapter = new FavoriteAdapter(new ItemEventLambda(this, 1), 1);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);

        // Each emission of the translations query is passed through the ObserverAdapter to
        // HistoryStateObserver(this, 1) while this activity is alive.
        getViewModel().repository.translationDao.getAllTranslations().observe(this,
                new ObserverAdapter(1, new HistoryStateObserver(this, 1)));

        getBinding().btnDelete.setOnClickListener(new HistoryClickListener(this, 1));
    }

    /**
     * Flips isFavorite on the in-memory row, launches TranslationToggleJob with the flipped row,
     * and calls notifyDataSetChanged at once, so the list redraws from the in-memory flag without
     * waiting for the job or the observed query. Example: a row with true becomes false, is
     * redrawn, and the toast reads Remove from Favourite.
     */
    public final void toggleFavorite(DigiTranslationTable item) {
        String message;
        if (item.isFavorite) {
            item.isFavorite = false;
            LanguageViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslationToggleJob(viewModel, item, null));
            adapter.notifyDataSetChanged();
            message = "Remove from Favourite";
        } else {
            item.isFavorite = true;
            LanguageViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslationToggleJob(viewModel, item, null));
            adapter.notifyDataSetChanged();
            message = "Add to Favourite";
        }
        ToastUtils.showToast(this, message);
    }

    /**
     * TranslationDeleteJob takes a list, so the single row is wrapped in a new one-element list;
     * the toast is shown without checking the job's outcome.
     */
    public final void deleteItem(DigiTranslationTable item) {
        ArrayList list = new ArrayList<>();
        list.add(item);
        LanguageViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslationDeleteJob(list, viewModel, null));
        ToastUtils.showToast(this, "Item Deleted");
    }
    public final String getLanguageName(String langCode) {
        return getViewModel().repository.getLanguageName(langCode);
    }
    /**
     * Produces the same layout as the favourites screen: a From line with the source language
     * name, the input, then a To line with the target name, a space, a newline and the output.
     */
    public final String formatTranslation(DigiTranslationTable item) {
        StringBuilder builder = new StringBuilder();
        builder.append("Translate From : " + getLanguageName(item != null ? item.sourceLanCode : null));
        builder.append("\n" + item.inputString + "\n");
        builder.append("Translated To : " + getLanguageName(item.destLanCode) + " " + "\n" + item.outputString + "\n");
        return builder.toString();
    }


    /**
     * Home goes through onBackPressed, which routes to the back dispatcher and so reaches
     * backPressedCallback; every item returns true, so none falls through to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels only the activity's MainScope; the toggle and delete jobs run in the view
        // model's scope.
        CoroutineScopeKt.cancel(this, null);
    }
}
