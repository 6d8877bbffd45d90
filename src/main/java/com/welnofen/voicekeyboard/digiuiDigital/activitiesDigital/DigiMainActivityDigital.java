/*
 * Hosts the main pages in a ViewPager2 whose swiping is off, with the bottom navigation's
 * item-selected listener attached in onCreate. onCreate picks a starting tab from the intent,
 * requests missing runtime permissions once, preloads one of two theme interstitials, observes the
 * main-screen native ad, and restores the saved tab on recreation. Back from the theme tab needs a
 * second press within the 2500 ms window to leave; from any other tab it returns to the theme tab.
 * onSaveInstanceState writes the selected tab id under the key onCreate reads back.
 */
package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import adapters.MainPagerAdapter;

import androidx.core.view.ViewCompat;

import analytics.AnalyticsLog;
import analytics.AnalyticsEvents;

import binding.MainBinding;

import com.welnofen.voicekeyboard.digimodelsDigital.InterstitialAdItem;

import androidx.core.view.WindowCompat;

import app.nativeads.AdDisplayHelper;

import insets.InsetsListener;

import app.ui.handlers.DialogClickListener;
import app.ui.handlers.MainActivityCallback;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.ViewModelCreator;

import kotlin.Lazy;

import kotlin.LazyKt;

import pager.PageChangeCallback;

import app.theme.preview.ScreenSetupAction;
import preview.MainScreenAdObserver;

import app.resources2.IdResources;

import tasks.ExitResetTask;

import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;
import helpers.ToastUtils;
import viewmodel.SetupViewModel;

/**
 * Main host activity: a ViewPager2 driven by the bottom navigation.
 */
public final class DigiMainActivityDigital extends AppCompatActivity implements CoroutineScope {

    /**
     * Supervisor scope on the main dispatcher; getCoroutineContext returns its context and
     * onDestroy cancels it.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    // ── Binding & ViewModel ───────────────────────────────────────────────────────────────
    public final Lazy bindingLazy = LazyKt.lazy(new ScreenSetupAction(this, 5));
    /**
     * The first call, from setContentView in onCreate, creates the binding; later calls reuse it.
     */
    public final MainBinding getBinding() {
        return (MainBinding) bindingLazy.getValue();
    }
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the view model is built on the first
     * getViewModel call, which onCreate makes right after setContentView.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 3));
    public final SetupViewModel getViewModel() {
        return (SetupViewModel) viewModelLazy.getValue();
    }

    /**
     * Set by the first back press on the theme tab; ExitResetTask is posted to run 2500 ms later,
     * and a second press while this is still true leaves.
     */
    public boolean exitPending;
    public ActivityResultLauncher<String[]> permissionsLauncher;

    /**
     * Two entries: RECORD_AUDIO, then POST_NOTIFICATIONS from Android 13 (TIRAMISU) up or
     * WRITE_EXTERNAL_STORAGE below it; the choice is made once when the instance is built.
     */
    public final String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.POST_NOTIFICATIONS
                    : Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Registered in a field initializer, which runs before onCreate; registerForActivityResult has
     * to be called before the activity starts, and permissionsLauncher below meets that too.
     */
    public final ActivityResultLauncher updateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            new MainActivityCallback(this, 0));

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(getBinding().rootView);
        // forces the view model to be created
        getViewModel();

        ViewCompat.setOnApplyWindowInsetsListener(getBinding().rootView, new InsetsListener(11));

        // Permission results go to MainActivityCallback built with 1.
        permissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new MainActivityCallback(this, 1)
        );

        // The extra frgamnetNo picks the first tab: 3 selects navSetting, and any other value,
        // including the default 0 for a missing extra, selects navTheme. No item-selected listener
        // is attached yet, so this selection only marks the tab.
        int startFrag = getIntent().getIntExtra("frgamnetNo", 0);
        int startNavId = 0;
        if (startFrag != 0 && startFrag == 3) {
            startNavId = IdResources.navSetting;
        } else {
            startNavId = IdResources.navTheme;
        }
        getBinding().bottomNavigation.setSelectedItemId(startNavId);

        if (permissions.length != 0) {
            for (String permission : permissions) {
                // If any permission is missing, the whole array is requested once and the loop
                // stops, so there is never more than one request.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsLauncher.launch(permissions);
                    break;
                }
            }
        }

        // themeAd is the default; when themeClickAd is enabled it takes its place with placement
        // theme_click, so exactly one load call is made either way.
        InterstitialAdItem interstitialAd = getViewModel().repository.themeAd;
        String placement = "theme";
        if (getViewModel().repository.themeClickAd.getEnabled()) {
            interstitialAd = getViewModel().repository.themeClickAd;
            placement = "theme_click";
        }
        AdDisplayHelper.loadInterstitialAd(this, interstitialAd, placement);

        // Emissions of the main-screen native ad reach MainScreenAdObserver while this activity is
        // alive.
        getViewModel().repository.mainScreenNativeAd.observe(this,
                new ObserverAdapter(3, new MainScreenAdObserver(this, 6)));

        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        // The pager adapter is tied to this activity's fragment manager and lifecycle.
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fragmentManager, lifecycle);
        getBinding().viewPager.setAdapter(pagerAdapter);

        getBinding().bottomNavigation.setOnNavigationItemSelectedListener(
                new MainActivityCallback(this, 2));
        // With user input off, swipes cannot change the page.
        getBinding().viewPager.setUserInputEnabled(false);

        getBinding().viewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 2));

        int defaultNavId;
        // On recreation the saved tab id wins over the intent; e.g. a user on navSetting who
        // rotates the screen returns to navSetting even if the intent asked for the theme tab.
        if (savedInstanceState != null) {
            defaultNavId = savedInstanceState.getInt("SELECTED_TRANSLATION_Fragment_ID");
        } else {
            defaultNavId = startNavId;
        }
        // This selection is made after the item-selected listener is attached, so it shows the
        // page of the tab chosen from the intent.
        getBinding().bottomNavigation.setSelectedItemId(defaultNavId);

        // Reselecting the current tab is handled by MainActivityCallback built with 3.
        getBinding().bottomNavigation.setOnItemReselectedListener(
                new MainActivityCallback(this, 3));
        // Asks Play for update info, as the update dialog's Ok does again later.
        new DialogClickListener(this, 1).onClick(null, 0);
    }

    @Override
    public final void onBackPressed() {
        // From any tab other than navTheme, back only switches to navTheme. On navTheme, a press
        // with exitPending false shows a toast and arms the flag; a press with it true calls the
        // superclass, then logs exit_from_main_bkpress and flushes analytics.
        if (IdResources.navTheme == getBinding().bottomNavigation.getSelectedItemId()) {
            if (exitPending) {
                super.onBackPressed();
                AnalyticsEvents.instance.logEvent("exit_from_main_bkpress");
                AnalyticsLog.flush();
                return;
            }
            ToastUtils.showToast(this, "Please BACKED again to exit.");
            exitPending = true;
            // Posted on the main looper, so ExitResetTask runs on the UI thread 2500 ms after the
            // first press.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ExitResetTask(this, 10), 2500L);
            return;
        }
        getBinding().bottomNavigation.setSelectedItemId(IdResources.navTheme);
    }


    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key, so recreation returns to the same tab.
        outState.putInt("SELECTED_TRANSLATION_Fragment_ID", getBinding().bottomNavigation.getSelectedItemId());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the MainScope behind this activity's coroutine context.
        CoroutineScopeKt.cancel(this, null);
    }
}
