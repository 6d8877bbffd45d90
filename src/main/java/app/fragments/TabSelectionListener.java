/*
 * Reacts to TabLayout events in one of three ways, fixed by kind at construction. It can restyle a
 * ThemeFragment's tab backgrounds and labels, recolor a tab label with an activity's colors, or
 * move a ViewPager to the selected tab's position. For kinds 0 and 1, onTabUnselected sets the
 * opposite look to the one onTabSelected applies. Reselecting a tab does nothing for any kind.
 */
package app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.IdResources;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type for three uses, chosen by kind. Kind 0 restyles tabs for a
 * ThemeFragment, kind 1 recolors tab text using a FragmentActivity, and any other value
 * drives a ViewPager. target must be of the matching type, or the casts fail.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    /**
     * Values 0 and 1 select the two styling modes, and any other value falls through to the
     * ViewPager branch.
     */
    public final int kind;
    /**
     * Stored untyped and cast on every event, so a wrong pairing with kind fails only when a tab
     * event arrives.
     */
    public final Object target;

    public TabSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Stays null when the tab or its custom view is absent, so kind 1 then does nothing.
        TextView textView = null;
        switch (this.kind) {
            // A null tab, custom view or tvTab is skipped. mainActivity must be set before a styled
            // view turns up, because a null there reaches the throw.
            case 0:
                // The label is found by the tvTab id inside the tab's custom view. Tabs without a
                // custom view get only the background change.
                TextView tabText = (tab == null || tab.getCustomView() == null) ? null : (TextView) tab.getCustomView().findViewById(IdResources.tvTab);
                View tabView = tab != null ? tab.view : null;
                ThemeFragment themeFragment = (ThemeFragment) this.target;
                if (tabView != null) {
                    DigiMainActivityDigital activity = themeFragment.mainActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                        throw null;
                    }
                    // The drawable is resolved against the ThemeFragment's activity.
                    tabView.setBackground(ContextCompat.getDrawable(activity, DrawableRes.selected_theme_tab_bacgroung));
                }
                if (tabText != null) {
                    DigiMainActivityDigital activity = themeFragment.mainActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                        throw null;
                    }
                    tabText.setTextColor(ContextCompat.getColor(activity, ColorRes.white));
                    return;
                }
                return;
            case 1:
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        textView = (TextView) customView.findViewById(IdResources.tvTab);
                    }
                }
                if (textView != null) {
                    // Kind 1 changes only the label color, to color_primary resolved through the
                    // target activity. It sets no background.
                    textView.setTextColor(ContextCompat.getColor((FragmentActivity) this.target, ColorRes.color_primary));
                }
                return;
            default:
                ((ViewPager) this.target).setCurrentItem(tab.getPosition());
                return;
        }
    }

    /**
     * Reverses onTabSelected: kind 0 sets the normal background and un_active_tv_color, kind 1
     * sets un_selected_icon_color, and other kinds do nothing. Unlike onTabSelected, kinds 0 and 1
     * read tab without a null check.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0:
                View view = tab.getCustomView();
                TextView textView = view != null ? (TextView) view.findViewById(IdResources.tvTab) : null;
                // tab.view is read without a null check, so a null tab throws here.
                View tabView = tab.view;
                ThemeFragment themeFragment = (ThemeFragment) this.target;
                if (tabView != null) {
                    DigiMainActivityDigital activity = themeFragment.mainActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                        throw null;
                    }
                    tabView.setBackground(ContextCompat.getDrawable(activity, DrawableRes.normal_theme_tab_bacgroung));
                }
                if (textView != null) {
                    DigiMainActivityDigital activity = themeFragment.mainActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                        throw null;
                    }
                    // un_active_tv_color replaces the white set on selection.
                    textView.setTextColor(ContextCompat.getColor(activity, ColorRes.un_active_tv_color));
                    return;
                }
                return;
            case 1:
                View tabCustomView = tab.getCustomView();
                TextView tabText = tabCustomView != null ? (TextView) tabCustomView.findViewById(IdResources.tvTab) : null;
                if (tabText != null) {
                    tabText.setTextColor(ContextCompat.getColor((FragmentActivity) this.target, ColorRes.un_selected_icon_color));
                    return;
                }
                return;
            default:
                // The ViewPager kind needs no action when a tab loses selection.
                return;
        }
    }

    /**
     * Empty for every kind, so tapping the current tab again neither restyles it nor moves the
     * pager.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
