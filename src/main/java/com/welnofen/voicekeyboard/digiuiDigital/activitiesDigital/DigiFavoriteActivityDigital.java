/*
 * Shows the saved favourite translations. onCreate sets the content view from a lazily built
 * binding, wires the toolbar, the back-press callback and an optional back-press interstitial, and
 * attaches a FavoriteAdapter that gets an ItemEventLambda bound to this activity. It then observes
 * favoriteDao.getAllFavorite() for the activity's lifetime, passing each emission through an
 * ObserverAdapter to a FavoriteLambda. toggleFavorite and formatTranslation act on single rows
 * through the view model and its repository. The activity's own main-thread scope is cancelled in
 * onDestroy.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import callbacks.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters.FavoriteAdapter;

import app.nativeads.AdDisplayHelper;

import app.binding.ConfirmationDialogBinding;
import app.binding.FavoriteBinding;

import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable;
import com.bumptech.glide.Glide;

import app.ui.handlers.FavoriteClickListener;
import app.ui.handlers.FavoriteLambda;
import app.ui.handlers.FavoriteScreenLambda;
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

import viewmodel.FavoriteViewModel;
import viewmodel.ToggleFavoriteJob;

/**
 * Displays saved favourite translations.
 */
public final class DigiFavoriteActivityDigital extends AppCompatActivity implements CoroutineScope {

    public ConfirmationDialogBinding dialogView;
    /**
     * MainScope pairs a supervisor job with the main dispatcher; getCoroutineContext returns its
     * context, so this activity is itself the scope that onDestroy cancels.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    // ── Binding & ViewModel ───────────────────────────────────────────────────────────────
    public final kotlin.Lazy bindingLazy = kotlin.LazyKt.lazy(new FavoriteScreenLambda(this, 0));
    /**
     * The first call creates the binding through bindingLazy, and setContentView in onCreate is
     * that first use; every later call returns the same instance.
     */
    public final FavoriteBinding getBinding() {
        return (FavoriteBinding) bindingLazy.getValue();
    }
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the view model is created on the first
     * getViewModel call and this lazy is meant to be read from one thread.
     */
    public final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 0));
    public final FavoriteViewModel getViewModel() {
        return (FavoriteViewModel) viewModelLazy.getValue();
    }

    public FavoriteAdapter adapter;
    public final ArrayList selectedIds = new ArrayList<>();
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 1);
    public boolean detailOpen;

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With edge-to-edge drawing the window no longer pads for system bars, and the
        // InsetsListener set on the root view is what receives the insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(getBinding().rootView);
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().rootView, new InsetsListener(8));
        getBinding().toolbar.setNavigationOnClickListener(new FavoriteClickListener(this, 0));
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // The interstitial is preloaded only when the repository's config for it is enabled; the
        // string tags the placement.
        if (getViewModel().repository.favouriteBackpressAd.getEnabled()) {
            AdDisplayHelper.loadInterstitialAd(this, getViewModel().repository.favouriteBackpressAd, "favourite_backpress");
        }

        // Nothing in onCreate makes the delete button visible again.
        getBinding().btnDelete.setVisibility(View.GONE);

        Glide.with(this)
                .load(DrawableRes.ic_no_favourite_img)
                .into(getBinding().emptyImage);

        // The history screen builds the same adapter class, passing 1 where this passes 0.
        adapter = new FavoriteAdapter(new ItemEventLambda(this, 0), 0);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);

        // Because this activity is the lifecycle owner, emissions stop reaching the observer once
        // the activity is destroyed.
        getViewModel().repository.favoriteDao.getAllFavorite().observe(this,
                new ObserverAdapter(0, new FavoriteLambda(this, 1)));

        // Unlike the history screen's plain click listener, this goes through
        // ToastUtils.setSafeClickListener with the key fav_btn_delete.
        ToastUtils.setSafeClickListener(getBinding().btnDelete, "fav_btn_delete", new FavoriteLambda(this, 2));
    }

    /**
     * The row's flag is flipped before ToggleFavoriteJob is launched, so the job receives the new
     * value; a row that was true becomes false and the toast reads Remove from Favourite. Unlike
     * the history screen, no adapter refresh follows.
     */
    public final void toggleFavorite(DigiFavoriteTable table) {
        String message;
        if (table.isFavorite) {
            table.isFavorite = false;
            FavoriteViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFavoriteJob(viewModel, table, null));
            message = "Remove from Favourite";
        } else {
            table.isFavorite = true;
            FavoriteViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFavoriteJob(viewModel, table, null));
            message = "Add to Favourite";
        }
        ToastUtils.showToast(this, message);
    }
    
    /**
     * Delegates to the repository; formatTranslation calls it for both language codes of a row.
     */
    public final String getLanguageName(String langCode) {
        return getViewModel().repository.getLanguageName(langCode);
    }

    /**
     * Example: source code en, input Hello, dest code fr, output Bonjour gives the From line with
     * the repository name for en, then Hello on its own line, then the To line with the name for
     * fr followed by a space, then Bonjour, each part ending in a newline.
     */
    public final String formatTranslation(DigiFavoriteTable item) {
        StringBuilder builder = new StringBuilder();
        builder.append("Translate From : " + getLanguageName(item != null ? item.sourceLanCode : null));
        builder.append("\n" + item.inputString + "\n");
        builder.append("Translated To : " + getLanguageName(item.destLanCode) + " " + "\n" + item.outputString + "\n");
        return builder.toString();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels only this activity's MainScope; jobs launched in the view model's scope are not
        // touched by this call.
        CoroutineScopeKt.cancel(this, null);
    }
}
