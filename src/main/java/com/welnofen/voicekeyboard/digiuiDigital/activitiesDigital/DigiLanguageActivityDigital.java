package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import P5.z_2;

import Q.J_2;
import Q.W_2;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.O_2;
import androidx.lifecycle.g0_2;

import adapters.LanguageAdapter;

import app.binding.LanguageBinding;

import callbacks.ActivityCallback;

import com.bumptech.glide.d_2;

import d.t_2;

import app.ui.handlers.GenericClickListener;
import app.ui.handlers.LanguageSelectionObserver;
import app.ui.handlers.LanguageViewSetup;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.ViewModelCreator;

import insets.InsetsListener;

import java.util.WeakHashMap;

import v5.j_2;

import viewmodel.KeyboardViewModel;

/**
 * Displays the list of available languages, marking the language code
 * passed in the intent.
 */
public final class DigiLanguageActivityDigital extends AppCompatActivity implements z_2 {

    public final U5.e_2 scope = j_2.b();
    public final u5.j_2 bindingLazy = new u5.j_2(new LanguageViewSetup(this, 0));
    public final LanguageBinding getBinding() {
        return (LanguageBinding) bindingLazy.getValue();
    }
    public final u5.d_2 viewModelLazy = d_2.R(u5.e_2.NONE, new ViewModelCreator(this, 2));
    public final KeyboardViewModel getViewModel() {
        return (KeyboardViewModel) viewModelLazy.getValue();
    }

    public LanguageAdapter adapter;
    public String sourceLanguageCode = "en";
    public final O_2 backCallback = new O_2(this, 3);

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
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        getBinding().toolbar.setNavigationOnClickListener(new GenericClickListener(this, 0));
        WeakHashMap viewTags = W_2.a;
        J_2.u(getBinding().rootView, new InsetsListener(10));

        // Toolbar menu clicks go to a separate callback from the navigation icon.
        getBinding().toolbar.setOnMenuItemClickListener(new ActivityCallback(this, 2));

        // getStringExtra returns null when the extra is absent. The code then falls back to "en"
        // again rather than keeping null. A null intent leaves the field's initial "en".
        Intent intent = getIntent();
        if (intent != null) {
            sourceLanguageCode = intent.getStringExtra("source_language_code");
            if (sourceLanguageCode == null) {
                sourceLanguageCode = "en";
            }
        }

        getViewModel().repository.languageUpdates.observe(this, new ObserverAdapter(2, new LanguageSelectionObserver(this, 0)));

        adapter = new LanguageAdapter(0, new LanguageSelectionObserver(this, 1));
        getBinding().recyclerView.setAdapter(adapter);

        // The adapter gets the full language list together with the code to mark as selected.
        adapter.setLanguages(getViewModel().repository.languages, sourceLanguageCode);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        j_2.j(this);
    }
}
