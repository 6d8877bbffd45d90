package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import P5.z_2;

import Q.J_2;
import Q.W_2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.O_2;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters.FavoriteAdapter;

import app.nativeads.AdDisplayHelper;

import app.binding.ConfirmationDialogBinding;
import app.binding.FavoriteBinding;

import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable;
import com.bumptech.glide.d_2;

import d.t_2;

import app.ui.handlers.FavoriteClickListener;
import app.ui.handlers.FavoriteLambda;
import app.ui.handlers.FavoriteScreenLambda;
import app.ui.handlers.ItemEventLambda;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.ViewModelCreator;

import insets.InsetsListener;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.resources2.DrawableRes;

import helpers.ToastUtils;

import v5.j_2;

import viewmodel.FavoriteViewModel;
import viewmodel.ToggleFavoriteJob;

/**
 * Displays saved favourite translations.
 */
public final class DigiFavoriteActivityDigital extends AppCompatActivity implements z_2 {

    public ConfirmationDialogBinding binding;
    public final U5.e_2 scope = j_2.b();
    // ── Binding & ViewModel ───────────────────────────────────────────────────────────────
    public final u5.j_2 bindingLazy = new u5.j_2(new FavoriteScreenLambda(this, 0));
    public final FavoriteBinding getBinding() {
        return (FavoriteBinding) bindingLazy.getValue();
    }
    public final u5.d_2 viewModelLazy = d_2.R(u5.e_2.NONE, new ViewModelCreator(this, 0));
    public final FavoriteViewModel getViewModel() {
        return (FavoriteViewModel) viewModelLazy.getValue();
    }

    public FavoriteAdapter adapter;
    public final ArrayList items = new ArrayList<>();
    public final O_2 backCallback = new O_2(this, 1);
    public boolean exitPending;

    @Override
    public final z5.j_2 f() {
        return scope.l;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t_2.a(this);
        g0_2.a(this);
        setContentView(getBinding().rootView);
        WeakHashMap viewTags = W_2.a;
        J_2.u(getBinding().rootView, new InsetsListener(8));
        getBinding().toolbar.setNavigationOnClickListener(new FavoriteClickListener(this, 0));
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // The back-press ad is shown only when its remote flag is enabled. Nothing is loaded
        // otherwise.
        if (getViewModel().repository.favouriteBackpressAd.getEnabled()) {
            AdDisplayHelper.loadInterstitialAd(this, getViewModel().repository.favouriteBackpressAd, "favourite_backpress");
        }

        // The delete button starts hidden whatever the list holds.
        getBinding().btnDelete.setVisibility(View.GONE);

        com.bumptech.glide.b_2.b(this).c(this)
                .k(DrawableRes.ic_no_favourite_img)
                .A(getBinding().emptyImage);

        adapter = new FavoriteAdapter(new ItemEventLambda(this, 0), 0);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(1));
        getBinding().recyclerView.setAdapter(adapter);

        // Observation is tied to this activity, so the list refresh stops with it.
        getViewModel().repository.favoriteDao.getAllFavorite().observe(this,
                new ObserverAdapter(0, new FavoriteLambda(this, 1)));

        ToastUtils.setTrackedClick(getBinding().btnDelete, "fav_btn_delete", new FavoriteLambda(this, 2));
    }

    /**
     * Flips the flag on the passed row in place, then hands that same row to the job, so the job
     * sees the new state. The toast wording follows the new state.
     */
    public final void toggleFavorite(DigiFavoriteTable table) {
        String message;
        if (table.isFavorite) {
            table.isFavorite = false;
            FavoriteViewModel viewModel = getViewModel();
            j_2.x(g0_2.F(viewModel), null, new ToggleFavoriteJob(viewModel, table, null), 3);
            message = "Remove from Favourite";
        } else {
            table.isFavorite = true;
            FavoriteViewModel viewModel = getViewModel();
            j_2.x(g0_2.F(viewModel), null, new ToggleFavoriteJob(viewModel, table, null), 3);
            message = "Add to Favourite";
        }
        ToastUtils.showToast(this, message);
    }
    
    public final String getLanguageName(String langCode) {
        return getViewModel().repository.getLanguageName(langCode);
    }

    /**
     * Builds a share text in three parts. Example: "Translate From : English\nhello\nTranslated To
     * : Arabic \nمرحبا\n". Note the space before the newline after the target language.
     */
    public final String formatTranslation(DigiFavoriteTable item) {
        StringBuilder builder = new StringBuilder();
        StringBuilder append = builder.append("Translate From : " + getLanguageName(item != null ? item.sourceLanCode : null));
        StringBuilder append2 = append.append("\n" + item.inputString + "\n");
        StringBuilder append3 = append2.append("Translated To : " + getLanguageName(item.destLanCode) + " " + "\n" + item.outputString + "\n");
        String sb = append3.toString();
        return sb;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        j_2.j(this);
    }
}
