package com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital;

import G.h_2;

import P5.z_2;

import Q.J_2;
import Q.W_2;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.g0_2;
import androidx.viewpager2.widget.ViewPager2;

import adapters.MainPagerAdapter;

import ads.NativeAdHelper;

import analytics.ArrayHelper;
import analytics.HelperHolder;

import binding.MainBinding;

import com.welnofen.voicekeyboard.digimodelsDigital.InterstitialAdItem;
import com.bumptech.glide.d_2;

import d.t_2;

import f.g_2;

import g.c_2;

import app.ui.handlers.MainActivityCallback;
import app.ui.handlers.ObserverAdapter;
import app.ui.handlers.ViewModelCreator;

import insets.InsetsListener;

import java.util.List;
import java.util.WeakHashMap;

import pager.PageChangeCallback;

import app.theme.preview.ClickRunnable;
import preview.PreviewObserver;

import app.resources2.IdResources;

import tasks.ExitResetTask;

import helpers.ToastUtils;

import v5.j_2;

import viewmodel.SetupViewModel;

/**
 * Main host activity: a ViewPager2 driven by the bottom navigation.
 */
public final class DigiMainActivityDigital extends AppCompatActivity implements z_2 {

    public final U5.e_2 scope = j_2.b();
    // ── Binding & ViewModel ───────────────────────────────────────────────────────────────
    public final u5.j_2 bindingLazy = new u5.j_2(new ClickRunnable(this, 5));
    public final MainBinding getBinding() {
        return (MainBinding) bindingLazy.getValue();
    }
    public final u5.d_2 viewModelLazy = d_2.R(u5.e_2.NONE, new ViewModelCreator(this, 3));
    public final SetupViewModel getViewModel() {
        return (SetupViewModel) viewModelLazy.getValue();
    }

    public boolean exitPending;
    public g_2 permissionsLauncher;

    /**
     * Microphone access is always requested. From API 33 notification posting needs a runtime
     * grant, so that replaces the storage permission asked for on older versions.
     */
    public final String[] permissions = {
            "android.permission.RECORD_AUDIO",
            Build.VERSION.SDK_INT >= 33
                    ? "android.permission.POST_NOTIFICATIONS"
                    : "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public final g_2 permissionRequestLauncher = (g_2) registerForActivityResult(
            new g.e_2(),
            new MainActivityCallback(this, 0));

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
        // forces the view model to be created
        getViewModel();

        WeakHashMap viewTags = W_2.a;
        J_2.u(getBinding().rootView, new InsetsListener(11));

        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // happens here in onCreate.
        permissionsLauncher = (g_2) registerForActivityResult(
                new c_2(),
                new MainActivityCallback(this, 1)
        );

        // The extra key is read exactly as spelled, so senders must use the same key. Only 3
        // selects the settings tab; every other value, including absent (0), selects the theme
        // tab.
        int startFrag = getIntent().getIntExtra("frgamnetNo", 0);
        int navSettingId = 0;
        if (startFrag != 0 && startFrag == 3) {
            navSettingId = IdResources.navSetting;
        } else {
            navSettingId = IdResources.navTheme;
        }
        getBinding().bottomNavigation.setSelectedItemId(navSettingId);

        String[] reqPerms = permissions;
        if (reqPerms.length != 0) {
            for (String perm : reqPerms) {
                // Zero is PERMISSION_GRANTED. If any permission is missing, the whole array is
                // requested once and the loop stops, so there is never more than one request.
                if (h_2.checkSelfPermission(this, perm) != 0) {
                    g_2 launcher = permissionsLauncher;
                    launcher.a(reqPerms);
                    break;
                }
            }
        }

        // The click ad replaces the plain theme ad only when enabled. Otherwise the theme ad is
        // shown without checking its own flag.
        InterstitialAdItem managerExt = getViewModel().repository.themeAd;
        String placement = "theme";
        if (getViewModel().repository.themeClickAd.getEnabled()) {
            managerExt = getViewModel().repository.themeClickAd;
            placement = "theme_click";
        }
        NativeAdHelper.show(this, managerExt, placement);

        getViewModel().repository.mainUpdates.observe(this,
                new ObserverAdapter(3, new PreviewObserver(this, 6)));

        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fragmentManager, lifecycle);
        getBinding().viewPager.setAdapter(pagerAdapter);

        getBinding().bottomNavigation.setOnNavigationItemSelectedListener(
                new MainActivityCallback(this, 2));
        // Swiping is disabled so the page changes only through the bottom navigation.
        getBinding().viewPager.setUserInputEnabled(false);

        ViewPager2 viewPager2 = getBinding().viewPager;
        ((List) viewPager2.n.b).add(new PageChangeCallback(this, 2));

        int defaultNavId;
        if (savedInstanceState != null) {
            // getInt yields 0 when the key is missing from the saved state.
            defaultNavId = savedInstanceState.getInt("SELECTED_TRANSLATION_Fragment_ID");
        } else {
            defaultNavId = IdResources.navTheme;
        }
        // This selection is made after the item-selected listener is attached, unlike the earlier
        // one, and it replaces the tab chosen from the intent.
        getBinding().bottomNavigation.setSelectedItemId(defaultNavId);

        getBinding().bottomNavigation.setOnItemReselectedListener(
                new MainActivityCallback(this, 3));
    }

    /**
     * On the theme tab, a first back press only arms exit and posts a task 2500 ms later. A second
     * press while armed finishes the activity and logs the exit. On any other tab, back returns to
     * the theme tab.
     */
    @Override
    public final void onBackPressed() {
        if (IdResources.navTheme == getBinding().bottomNavigation.getSelectedItemId()) {
            if (exitPending) {
                super.onBackPressed();
                HelperHolder.instance.logEvent("exit_from_main_bkpress");
                ArrayHelper.onExit();
                return;
            }
            ToastUtils.showToast(this, "Please BACKED again to exit.");
            exitPending = true;
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ExitResetTask(this, 10), 2500L);
            return;
        }
        getBinding().bottomNavigation.setSelectedItemId(IdResources.navTheme);
    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        j_2.j(this);
    }
}
