/*
 * Hosts the keyboard setup screen. onCreate builds the binding lazily and draws edge to edge. It
 * styles a heading in three ranges, wires the enable and select buttons through
 * KeyboardClickHandler instances, and observes native-ad LiveData held in the view model's
 * repository. The activity is its own CoroutineScope over a MainScope, so the CoroutineBlock
 * launched on each resume and each focus gain runs on the main dispatcher and ends when that scope
 * is cancelled in onDestroy. The enableScreenShown flag decides in onDestroy whether the cached
 * "enable_screen" ad is destroyed, and is reset there afterwards.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import app.resources2.FontRes;

import insets.InsetsListener;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.view.ViewCompat;

import androidx.core.view.WindowCompat;

import app.resources2.ColorRes;
import app.resources2.StringIds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import helpers.UiUtils;

import handlers.CoroutineBlock;
import handlers.KeyboardClickHandler;
import app.ui.handlers.KeyboardSetupScreen;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.ViewModelCreator;

import app.binding.KeyboardSetupBinding;

import com.welnofen.voicekeyboard.digimodelsDigital.Style;

import androidx.lifecycle.LifecycleCoroutineScope;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.LiveData;

import helpers.ToastUtils;

import java.util.List;

import java.util.Iterator;

import viewmodel.LanguageViewModel;

import kotlin.Lazy;

import app.nativeads.NativeAdHelper;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Setup screen for enabling and then selecting the keyboard. It is its own CoroutineScope backed
 * by `scope`, so coroutines launched with `this` end when the scope is cancelled in onDestroy.
 */
public final class DigiSetKeyboardActivityDigital extends AppCompatActivity implements CoroutineScope {
    public static final int DEFAULT_STATE = 0;

    public final String tag;
    /**
     * Read and then cleared in onDestroy. While it is false at that point, the cached
     * "enable_screen" ad is destroyed.
     */
    public boolean enableScreenShown;

    private final Lazy bindingLazy;

    /**
     * getCoroutineContext returns this scope's context, so coroutines launched with this activity
     * as scope are children of this scope's Job and are cancelled together with it.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public boolean adHandled;

    private final Lazy viewModelLazy;

    public DigiSetKeyboardActivityDigital() {
        KeyboardSetupScreen bindingInitializer = new KeyboardSetupScreen(this, 0);
        // LazyKt.lazy without a mode is synchronized, so the binding is built once, on the first
        // getBinding call, and the same instance is returned after that.
        this.bindingLazy = LazyKt.lazy(bindingInitializer);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InsetsListener(12));
        // NONE mode has no locking, so it is only sound while every read comes from one thread;
        // all reads here are in onCreate on the main thread.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 4));
        this.tag = "Ads_";
    }

    public final KeyboardSetupBinding getBinding() {
        return (KeyboardSetupBinding) this.bindingLazy.getValue();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars; the root then receives the insets through the
        // listener set just below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // This first getBinding call builds the binding, so the root set as content is the same
        // view that the later listeners and lookups use.
        setContentView(getBinding().root);
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, new InsetsListener(13));
        String welcomeText = getString(StringIds.wellcome_to_arabic_keyboard);
        try {
            // Three Style entries cover index ranges 0..9, 10..16 and 17..25, all at one size; the
            // middle range uses a different font and colour. Any exception raised while applying
            // them is caught below, so a mismatch between these ranges and the translated text
            // cannot stop onCreate.
            List styles = CollectionsKt.listOf(new Style[]{new Style(new IntRange(0, 9), FontRes.inter_semibold, ColorRes.black, com.intuit.ssp.R.dimen._16ssp), new Style(new IntRange(10, 16), FontRes.croissant_one, ColorRes.color_blue, com.intuit.ssp.R.dimen._16ssp), new Style(new IntRange(17, 25), FontRes.inter_semibold, ColorRes.black, com.intuit.ssp.R.dimen._16ssp)});
            UiUtils.setStyledText(getBinding().headingTextView, welcomeText, styles, this);
        } catch (Exception e) {
            // Printing and swallowing the exception lets the button and observer setup below still
            // run.
            System.out.print(e);
            e.printStackTrace();
        }
        ConstraintLayout btnEnableKeyboard = getBinding().enableButton;
        // Both buttons use KeyboardClickHandler and differ only in the integer passed with this
        // activity; the two ad observers below use further values of it.
        ToastUtils.setSafeClickListener(btnEnableKeyboard, "btnEnableKeyboard", new KeyboardClickHandler(this, 0));
        ConstraintLayout btnSelectKeyboard = getBinding().selectButton;
        ToastUtils.setSafeClickListener(btnSelectKeyboard, "btnSelectKeyboard", new KeyboardClickHandler(this, 1));
        LiveData enableScreenAd = ((LanguageViewModel) this.viewModelLazy.getValue()).repository.enableScreenNativeAd;
        // Registered with this activity as lifecycle owner, so LiveData stops delivering to it and
        // removes it once the activity is destroyed.
        enableScreenAd.observe(this, new ObserverAdapter(4, new KeyboardClickHandler(this, 2)));
        // The enabled-state handler above is always attached. The selected-state handler is
        // attached only when the state reports both themeSuggestionEnabled and showThemeSuggestion.
        if (((LanguageViewModel) this.viewModelLazy.getValue()).repository.themeSuggestionEnabled && ((LanguageViewModel) this.viewModelLazy.getValue()).repository.showThemeSuggestion) {
            LiveData themeSuggestionAd = ((LanguageViewModel) this.viewModelLazy.getValue()).repository.themeSuggestionNativeAd;
            themeSuggestionAd.observe(this, new ObserverAdapter(4, new KeyboardClickHandler(this, 3)));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!this.enableScreenShown) {
            NativeAdHelper.INSTANCE.destroyCachedAd("enable_screen");
        }
        this.enableScreenShown = false;
        // Jobs started in lifecycleScope are cancelled one by one here, separately from this
        // activity's own MainScope.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        Job parentJob = lifecycleScope.getCoroutineContext().get(Job.Key);
        // Cancel every child job of the lifecycle scope
        if (parentJob != null) {
            Iterator it = parentJob.getChildren().iterator();
            while (it.hasNext()) {
                Job job = (Job) it.next();
                job.cancel(null);
            }
        }
        // Cancels the MainScope behind this activity, ending any CoroutineBlock launched from
        // onResume or onWindowFocusChanged that is still running.
        CoroutineScopeKt.cancel(this, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Launched on every resume. Gaining focus launches the same block again, so it can run
        // twice in quick succession and must tolerate repeat runs.
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CoroutineBlock(this, null));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus launches nothing.
        if (hasFocus) {
            BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CoroutineBlock(this, null));
        }
    }
}
