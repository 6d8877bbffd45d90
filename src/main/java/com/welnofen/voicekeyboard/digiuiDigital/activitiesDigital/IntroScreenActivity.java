/*
 * Runs an intro made of a ViewPager over the layouts array, a row of indicator dots and a
 * Next/Done button. updatePageUi redraws the dots and the button from currentPage and layouts.
 * onCreate sets layouts first, then builds the pager, attaches the page-change and next-button
 * listeners, and draws the initial state. After that it registers native-ad observers on the view
 * model's repository. Back presses go through onBackPressedCallback, and onDestroy always destroys
 * the cached "intro_screen" ad.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import insets.InsetsListener;

import callbacks.BackPressCallback;

import binding.IntroScreenBinding;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.resources2.DrawableRes;
import app.resources2.LayoutIds;

import app.ui.handlers.IntroClickListener;
import app.ui.handlers.IntroPageListener;
import app.ui.handlers.IntroScreenAction;
import app.ui.handlers.IntroScreenAdAction;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.ServiceLookupAction;
import app.ui.handlers.ViewModelCreator;

import adapters.IntroPagerAdapter;

import androidx.core.view.ViewCompat;

import helpers.ToastUtils;

import androidx.core.view.WindowCompat;

import androidx.lifecycle.LiveData;

import app.nativeads.NativeAdHelper;

import app.resources2.DimenRes;

import dictionary.ThemePreferences;
import viewmodel.SetupViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class IntroScreenActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public final Lazy bindingLazy;

    public final Lazy<ThemePreferences> preferences;
    /**
     * Page that the dots and the button reflect; updatePageUi reads it but never sets it. It
     * starts at 0, so the first dot is selected at first.
     */
    public int currentPage;
    public final Lazy viewModelLazy;

    public final String TAG;

    public final BackPressCallback onBackPressedCallback;

    public final IntroPageListener pageChangeListener;
    /**
     * Null until onCreate assigns it. Its length gives the dot count, and its last index is the
     * page whose button reads Done.
     */
    public int[] layouts;
    public boolean adHandled;

    public IntroScreenActivity() {
        IntroScreenAction bindingInitializer = new IntroScreenAction(this, 0);
        this.bindingLazy = LazyKt.lazy(bindingInitializer);
        // SYNCHRONIZED mode builds the preferences object once, even if the first reads come from
        // several threads.
        this.preferences = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupAction(this, null, null, 0));
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 6));
        this.TAG = "Ads_";
        // Built once per activity, so the same instances are the ones registered in onCreate.
        this.onBackPressedCallback = new BackPressCallback(this, 4);
        this.pageChangeListener = new IntroPageListener(this);
    }

    public final IntroScreenBinding getBinding() {
        return (IntroScreenBinding) this.bindingLazy.getValue();
    }

    public final SetupViewModel getViewModel() {
        return (SetupViewModel) this.viewModelLazy.getValue();
    }

    public final void updatePageUi() {
        // Clearing first means each call rebuilds the whole row instead of appending another set
        // of dots.
        getBinding().indicatorLayout.removeAllViews();
        int[] layouts = this.layouts;
        // Needs layouts to be set already; a call before onCreate assigns it throws
        // NullPointerException here.
        ImageView[] dots = new ImageView[layouts.length];
        int dotCount = dots.length;
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(this);
        }
        // getDimensionPixelSize converts the dimen to whole pixels, used as the left and right
        // margin of each dot.
        int dotMargin = getResources().getDimensionPixelSize(DimenRes.dot_margin);
        int position = 0;
        for (int index = 0; index < dotCount; index++) {
            ImageView imageView = dots[index];
            // position is the dot's page position and runs alongside index. Only the dot whose position
            // equals currentPage gets the selected drawable.
            int nextPosition = position + 1;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dotMargin, 0, dotMargin, 0);
            // Weight 1 gives every dot an equal share of the row's spare space, centred within
            // that share.
            layoutParams.weight = 1.0f;
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            // Every dot starts unselected and is added first, and only the dot whose position
            // matches currentPage is switched afterwards, so at most one dot is selected.
            imageView.setImageResource(DrawableRes.unselected_indicator);
            getBinding().indicatorLayout.addView(imageView);
            if (position == this.currentPage) {
                imageView.setImageResource(DrawableRes.selected_indicator);
            }
            position = nextPosition;
        }
        TextView nextButton = getBinding().nextButton;
        // Example with three layouts: currentPage 2 shows Done, while 0 or 1 show Next. A
        // currentPage outside 0..2 selects no dot and shows Next.
        if (this.currentPage == this.layouts.length - 1) {
            nextButton.setText("Done");
        } else {
            nextButton.setText("Next");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(getBinding().root);
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, new InsetsListener(15));
        // This must be set before the adapter and updatePageUi below, since both read it.
        this.layouts = new int[]{LayoutIds.intro_layout_one, LayoutIds.intro_layout_two, LayoutIds.intro_layout_three};
        // Registering with this activity as owner makes the callback active only while the
        // activity is started, and removes it on destroy.
        getOnBackPressedDispatcher().addCallback(this, this.onBackPressedCallback);
        ViewPager viewPager = getBinding().viewPager;
        IntroScreenAction introScreenAction = new IntroScreenAction(this, 1);
        // The adapter gets the same array that updatePageUi counts, so there are as many pages as
        // dots.
        viewPager.setAdapter(new IntroPagerAdapter(this.layouts, introScreenAction));
        getBinding().viewPager.addOnPageChangeListener(this.pageChangeListener);
        getBinding().nextButton.setOnClickListener(new IntroClickListener(this, 0));
        // Draws the state for currentPage before any page-change event arrives.
        updatePageUi();
        LiveData introScreenAd = getViewModel().repository.introScreenNativeAd;
        // This observer is attached on every path, before the branch below can return early.
        introScreenAd.observe(this, new ObserverAdapter(6, new IntroScreenAdAction(this, 1)));
        LiveData liveData;
        ObserverAdapter observer;
        // Exactly one of two handlers is attached. When this keyboard is both enabled and selected,
        // the selected-state handler is used, but only when ads are ready and enabled; otherwise
        // the method returns and only the language handler is attached. In every other case the
        // enabled-state handler is used.
        if (ToastUtils.isKeyboardEnabled(this) && ToastUtils.isKeyboardSelected(this)) {
            if (!getViewModel().repository.themeSuggestionEnabled || !getViewModel().repository.showThemeSuggestion) {
                return;
            }
            liveData = getViewModel().repository.themeSuggestionNativeAd;
            observer = new ObserverAdapter(6, new IntroScreenAdAction(this, 3));
        } else {
            liveData = getViewModel().repository.enableScreenNativeAd;
            observer = new ObserverAdapter(6, new IntroScreenAdAction(this, 2));
        }
        liveData.observe(this, observer);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NativeAdHelper.INSTANCE.destroyCachedAd("intro_screen");
    }
}
