package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import dimens.SpDimenRes;

import app.support.TaskDispatcher;

import coroutines.ChildSequenceBlock;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.Job;
import coroutines.JobHandle;
import coroutines.JobKey;

import compat.InsetsHelper;
import compat.InsetsTagStore;

import scopes.CoroutineScopeImpl;

import app.resources2.ColorRes;
import resources.FontRes;
import app.resources2.StringIds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.N_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.z_2;

import handlers.CoroutineBlock;
import handlers.KeyboardClickHandler;
import app.ui.handlers.KeyboardSetupScreen;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.ViewModelCreator;

import app.binding.KeyboardSetupBinding;

import com.welnofen.voicekeyboard.digimodelsDigital.Style;
import com.google.android.material.textview.MaterialTextView;

import contract.ResultContract;

import context.CoroutineContext;

import display.EdgeToEdge;

import helpers.ToastUtils;

import java.util.List;
import java.util.WeakHashMap;

import ranges.IndexRange;

import sequences.SequenceIterator;

import viewmodel.LanguageViewModel;

import app.nativeads.NativeAdHelper;

import core.LazyImpl;
import core.LazyMode;
import core.LazyValue;

import util.Checks;
import util.CoroutineLauncher;

/**
 * Setup screen for enabling and then selecting the keyboard. It is its own CoroutineScope backed
 * by `scope`, so coroutines launched with `this` end when cancelScope runs in onDestroy.
 */
public final class DigiSetKeyboardActivityDigital extends AppCompatActivity implements CoroutineScope {
    public static final int DEFAULT_STATE = 0;

    public final String adTag;
    public boolean enableScreenShown;

    public final LazyImpl binding;

    public final CoroutineScopeImpl scope = CoroutineLauncher.createScope();
    public boolean visible;

    public final LazyValue viewModel;

    public DigiSetKeyboardActivityDigital() {
        KeyboardSetupScreen bindingInitializer = new KeyboardSetupScreen(this, 0);
        // The binding is built on the first getBinding() call; onCreate makes that call before
        // setContentView.
        this.binding = new LazyImpl(bindingInitializer);
        registerForActivityResult(new ResultContract(), new TaskDispatcher(12));
        this.viewModel = com.bumptech.glide.d_2.R(LazyMode.NONE, new ViewModelCreator(this, 4));
        this.adTag = "Ads_";
    }

    public final KeyboardSetupBinding getBinding() {
        return (KeyboardSetupBinding) this.binding.getValue();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.coroutineContext;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        g0_2.a(this);
        setContentView(getBinding().root);
        ConstraintLayout root = getBinding().root;
        TaskDispatcher insetsListener = new TaskDispatcher(13);
        WeakHashMap viewMap = InsetsTagStore.viewMap;
        InsetsHelper.setInsetsListener(root, insetsListener);
        String string = getString(StringIds.wellcome_to_arabic_keyboard);
        try {
            // The ranges are fixed character positions in the welcome string (0–9, 10–16, 17–25),
            // with only the middle part in a different font and blue. They assume that string's
            // length. Any exception while styling is caught below so the rest of onCreate still
            // runs.
            List listOf = Checks.listOf(new Style[]{new Style(new IndexRange(0, 9, 1), FontRes.inter_semibold, ColorRes.black, SpDimenRes._16ssp), new Style(new IndexRange(10, 16, 1), FontRes.croissant_one, ColorRes.color_blue, SpDimenRes._16ssp), new Style(new IndexRange(17, 25, 1), FontRes.inter_semibold, ColorRes.black, SpDimenRes._16ssp)});
            MaterialTextView myHradingTV = getBinding().headingTextView;
            g0_2.V(myHradingTV, string, listOf, this);
        } catch (Exception e) {
            System.out.print((Object) e);
            e.printStackTrace();
        }
        ConstraintLayout btnEnableKeyboard = getBinding().enableButton;
        // The second KeyboardClickHandler argument picks the action: 0 for the enable button, 1
        // for the select button, and 2 and 3 for the handlers attached below.
        ToastUtils.setSafeClickListener(btnEnableKeyboard, "btnEnableKeyboard", new KeyboardClickHandler(this, 0));
        ConstraintLayout btnSelectKeyboard = getBinding().selectButton;
        ToastUtils.setSafeClickListener(btnSelectKeyboard, "btnSelectKeyboard", new KeyboardClickHandler(this, 1));
        N_2 enabledLive = ((LanguageViewModel) this.viewModel.getValue()).state.enabledLive;
        enabledLive.e(this, new ObserverAdapter(4, new KeyboardClickHandler(this, 2)));
        // The enabled-state handler above is always attached. The selected-state handler is
        // attached only when the state reports both adReady and adEnabled.
        if (((LanguageViewModel) this.viewModel.getValue()).state.adReady && ((LanguageViewModel) this.viewModel.getValue()).state.adEnabled) {
            N_2 selectedLive = ((LanguageViewModel) this.viewModel.getValue()).state.selectedLive;
            selectedLive.e(this, new ObserverAdapter(4, new KeyboardClickHandler(this, 3)));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The cached "enable_screen" ad is kept when enableScreenShown is true and destroyed
        // otherwise. The flag is cleared either way.
        if (!this.enableScreenShown) {
            NativeAdHelper.destroyCachedAd("enable_screen");
        }
        this.enableScreenShown = false;
        z_2 lifecycleScope = g0_2.z(this);
        JobKey key = JobKey.KEY;
        // The parent Job is read from the lifecycle scope's context by JobKey. When it is null, no
        // child jobs are cancelled here.
        Job parentJob = (Job) lifecycleScope.m.get(key);
        // Cancel every child job of the lifecycle scope
        if (parentJob != null) {
            ChildSequenceBlock childSequenceBlock = new ChildSequenceBlock(null, (JobHandle) parentJob);
            SequenceIterator it = new SequenceIterator();
            it.state = CoroutineLauncher.buildSequence(it, it, childSequenceBlock);
            while (it.hasNext()) {
                Job job = (Job) it.next();
                ((JobHandle) job).cancel(null);
            }
        }
        // This cancels the activity's own scope, which holds the blocks launched in onResume and
        // onWindowFocusChanged.
        CoroutineLauncher.cancelScope(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The same block is launched on every resume and again on every focus gain, so it can run
        // several times per visit. It has to tolerate overlapping or repeated runs.
        CoroutineLauncher.launch(this, Dispatchers.c, new CoroutineBlock(this, null), 2);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            CoroutineLauncher.launch(this, Dispatchers.c, new CoroutineBlock(this, null), 2);
        }
    }
}
