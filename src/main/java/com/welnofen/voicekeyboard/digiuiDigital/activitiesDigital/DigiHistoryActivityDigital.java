package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import P5.z_2;

import Q.J_2;
import Q.W_2;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.O_2;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters.FavoriteAdapter;

import app.nativeads.AdDisplayHelper;

import app.binding.ConfirmationDialogBinding;
import app.binding.HistoryBinding;

import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable;
import com.bumptech.glide.d_2;

import d.t_2;

import app.ui.handlers.HistoryClickListener;
import app.ui.handlers.HistoryStateObserver;
import app.ui.handlers.HistoryViewSetup;
import app.ui.handlers.ItemEventLambda;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.ViewModelCreator;

import insets.InsetsListener;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.resources2.DrawableRes;

import helpers.ToastUtils;

import v5.j_2;

import viewmodel.LanguageViewModel;
import viewmodel.TranslationDeleteJob;
import viewmodel.TranslationToggleJob;

/**
 * Displays translation history entries with favouriting and deletion.
 */
public final class DigiHistoryActivityDigital extends AppCompatActivity implements z_2 {

    public ConfirmationDialogBinding binding;
    public final U5.e_2 scope = j_2.b();
    // ── Binding & ViewModel ───────────────────────────────────────────────────────────────
    public final u5.j_2 bindingLazy = new u5.j_2(new HistoryViewSetup(this, 0));
    public final HistoryBinding getBinding() {
        return (HistoryBinding) bindingLazy.getValue();
    }
    public final u5.d_2 viewModelLazy = d_2.R(u5.e_2.NONE, new ViewModelCreator(this, 1));
    public final LanguageViewModel getViewModel() {
        return (LanguageViewModel) viewModelLazy.getValue();
    }

    public FavoriteAdapter adapter;
    public final O_2 backCallback = new O_2(this, 2);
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

        getBinding().toolbar.setNavigationOnClickListener(new HistoryClickListener(this, 0));

        WeakHashMap viewTags = W_2.a;
        J_2.u(getBinding().rootView, new InsetsListener(9));

        // Registered with this activity as owner, so it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // The ad is shown only when its flag is enabled.
        if (getViewModel().repository.historyBackpressAd.getEnabled()) {
            AdDisplayHelper.loadInterstitialAd(this, getViewModel().repository.historyBackpressAd, "history_backpress");
        }

        // The clear button starts hidden.
        getBinding().btnClear.setVisibility(View.GONE);

        com.bumptech.glide.b_2.b(this).c(this)
                .k(DrawableRes.ic_no_history_img)
                .A(getBinding().emptyImage);

        adapter = new FavoriteAdapter(new ItemEventLambda(this, 1), 1);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(1));
        getBinding().recyclerView.setAdapter(adapter);

        // Observation ends with this activity's lifecycle.
        getViewModel().repository.translationDao.getAllTranslations().observe(this,
                new ObserverAdapter(1, new HistoryStateObserver(this, 1)));

        getBinding().btnClear.setOnClickListener(new HistoryClickListener(this, 1));
    }

    /**
     * The flag is changed on the row object the adapter already holds. The full refresh redraws
     * that row even though the list itself has not been replaced.
     */
    public final void toggleFavorite(DigiTranslationTable item) {
        String message;
        if (item.isFavorite) {
            item.isFavorite = false;
            LanguageViewModel viewModel = getViewModel();
            j_2.x(g0_2.F(viewModel), null, new TranslationToggleJob(viewModel, item, null), 3);
            FavoriteAdapter fa = adapter;
            fa.notifyDataSetChanged();
            message = "Remove from Favourite";
        } else {
            item.isFavorite = true;
            LanguageViewModel viewModel = getViewModel();
            j_2.x(g0_2.F(viewModel), null, new TranslationToggleJob(viewModel, item, null), 3);
            FavoriteAdapter fa2 = adapter;
            fa2.notifyDataSetChanged();
            message = "Add to Favourite";
        }
        ToastUtils.showToast(this, message);
    }

    /**
     * The delete job takes a list, so a single row is wrapped in a one-element list. The toast
     * does not depend on the job's outcome.
     */
    public final void deleteItem(DigiTranslationTable item) {
        ArrayList list = new ArrayList<>();
        list.add(item);
        LanguageViewModel viewModel = getViewModel();
        j_2.x(g0_2.F(viewModel), null, new TranslationDeleteJob(list, viewModel, null), 3);
        ToastUtils.showToast(this, "Item Deleted");
    }
    public final String getLanguageName(String langCode) {
        return getViewModel().repository.getLanguageName(langCode);
    }
    /**
     * Same share-text layout as on the favourites screen. Example: "Translate From :
     * English\nhello\nTranslated To : Arabic \nمرحبا\n".
     */
    public final String formatTranslation(DigiTranslationTable item) {
        StringBuilder builder = new StringBuilder();
        StringBuilder append = builder.append("Translate From : " + getLanguageName(item != null ? item.sourceLanCode : null));
        StringBuilder append2 = append.append("\n" + item.inputString + "\n");
        StringBuilder append3 = append2.append("Translated To : " + getLanguageName(item.destLanCode) + " " + "\n" + item.outputString + "\n");
        String sb = append3.toString();
        return sb;
    }


    /**
     * Home goes through onBackPressed so that the registered back callback handles it. Every item
     * returns true, so none reaches the superclass handler.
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
        j_2.j(this);
    }
}
