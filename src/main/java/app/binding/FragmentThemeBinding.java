/*
 * Holds the theme screen's views in mutable public fields. There is no constructor and no lookup,
 * so each field stays null until it is assigned.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Views of fragment_theme, filled field by field by ThemeFragment. */
public final class FragmentThemeBinding {
    public ConstraintLayout rootView;
    public TabLayout tabLayout;
    public TextView tvHedaing;
    public TextView tvSubTitle;
    public ViewPager2 viewPager;
}
