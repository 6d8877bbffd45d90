package app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.IdResources;

/**
 * One listener type for three uses, chosen by kind. Kind 0 restyles tabs for a
 * SettingsHostFragment, kind 1 recolors tab text using a FragmentActivity, and any other value
 * drives a ViewPager. target must be of the matching type, or the casts fail.
 */
public final class TabSelectionListener implements y2.d_2 {
    public final int kind;
    public final Object target;

    public TabSelectionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 0 sets the selected_theme_tab_bacgroung background and white tvTab text. Kind 1 sets
     * color_primary text. Other kinds move the pager.
     */
    @Override
    public final void a(y2.f_2 tab) {
        TextView textView = null;
        switch (this.kind) {
            // A null tab, custom view or tvTab is skipped. myContext must be set before a styled
            // view turns up, because a null there reaches the throw.
            case 0:
                TextView textView2 = (tab == null || tab.e == null) ? null : (TextView) tab.e.findViewById(IdResources.tvTab);
                View view = tab != null ? tab.g : null;
                SettingsHostFragment settingsHostFragment = (SettingsHostFragment) this.target;
                if (view != null) {
                    DigiMainActivityDigital digiMainActivityDigital = settingsHostFragment.myContext;
                    if (digiMainActivityDigital == null) {
                        v5.k_2.V("myContext");
                        throw null;
                    }
                    view.setBackground(G.h_2.getDrawable(digiMainActivityDigital, DrawableRes.selected_theme_tab_bacgroung));
                }
                if (textView2 != null) {
                    DigiMainActivityDigital digiMainActivityDigital2 = settingsHostFragment.myContext;
                    if (digiMainActivityDigital2 == null) {
                        v5.k_2.V("myContext");
                        throw null;
                    }
                    textView2.setTextColor(G.h_2.getColor(digiMainActivityDigital2, ColorRes.white));
                    return;
                }
                return;
            case 1:
                if (tab != null) {
                    View customView = tab.e;
                    if (customView != null) {
                        textView = (TextView) customView.findViewById(IdResources.tvTab);
                    }
                }
                if (textView != null) {
                    textView.setTextColor(G.h_2.getColor((FragmentActivity) this.target, ColorRes.color_primary));
                }
                return;
            default:
                ((ViewPager) this.target).setCurrentItem(tab.d);
                return;
        }
    }

    /**
     * Reverses a: kind 0 sets the normal background and un_active_tv_color, kind 1 sets
     * un_selected_icon_color, and other kinds do nothing. Unlike a, kinds 0 and 1 read tab without
     * a null check.
     */
    @Override
    public final void b(y2.f_2 tab) {
        switch (this.kind) {
            case 0:
                View view = tab.e;
                TextView textView = view != null ? (TextView) view.findViewById(IdResources.tvTab) : null;
                View view2 = tab.g;
                SettingsHostFragment settingsHostFragment = (SettingsHostFragment) this.target;
                if (view2 != null) {
                    DigiMainActivityDigital digiMainActivityDigital = settingsHostFragment.myContext;
                    if (digiMainActivityDigital == null) {
                        v5.k_2.V("myContext");
                        throw null;
                    }
                    view2.setBackground(G.h_2.getDrawable(digiMainActivityDigital, DrawableRes.normal_theme_tab_bacgroung));
                }
                if (textView != null) {
                    DigiMainActivityDigital digiMainActivityDigital2 = settingsHostFragment.myContext;
                    if (digiMainActivityDigital2 == null) {
                        v5.k_2.V("myContext");
                        throw null;
                    }
                    textView.setTextColor(G.h_2.getColor(digiMainActivityDigital2, ColorRes.un_active_tv_color));
                    return;
                }
                return;
            case 1:
                View view3 = tab.e;
                TextView textView2 = view3 != null ? (TextView) view3.findViewById(IdResources.tvTab) : null;
                if (textView2 != null) {
                    textView2.setTextColor(G.h_2.getColor((FragmentActivity) this.target, ColorRes.un_selected_icon_color));
                    return;
                }
                return;
            default:
                return;
        }
    }


}
