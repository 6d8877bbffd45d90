/*
 * Hosts a theme picker: a ViewPager2 with solid, gradient and background pages, paired with a
 * TabLayout whose tabs are custom views. onAttach stores the host activity, and onCreateView binds
 * four required views or throws an exception naming the first missing one. onViewCreated then
 * styles the subtitle, sets the pager adapter and rebuilds the tabs, so it relies on both earlier
 * callbacks having run. The view model is created lazily without locking. Page changes and tab
 * selections go to listener objects that are given this fragment.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import helpers.UiUtils;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FragmentThemeBinding;
import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.FontRes;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.theme.BackgroundThemeFragment;
import app.theme.GradientThemeFragment;
import app.theme.SolidThemeFragment;
import app.ui.adapters.ThemePagerAdapter;
import app.fragments.TabSelectionListener;
import app.fragments.ViewModelInitializer;
import app.fragments.OwnerProvider;

import com.welnofen.voicekeyboard.digimodelsDigital.Style;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;
import com.google.android.material.tabs.TabLayout;

import app.resources2.DimenRes;
import callbacks.PageChangeHandler;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ThemeFragment extends Fragment {

    public static final int initialTab = 0;
    public FragmentThemeBinding binding;
    public DigiMainActivityDigital mainActivity;
    /**
     * Filled in by the constructor; with LazyThreadSafetyMode.NONE the holder does no locking, so
     * its value must only be read from one thread.
     */
    public final Lazy lazyViewModel;

    /**
     * The three page fragments are created once per ThemeFragment, so every new view built for
     * this fragment gets these same instances in its adapter.
     */
    public final SolidThemeFragment solidPage = new SolidThemeFragment();
    public final GradientThemeFragment gradientPage = new GradientThemeFragment();
    public final BackgroundThemeFragment backgroundPage = new BackgroundThemeFragment();
    /**
     * Titles are matched to pages by index, so this order must stay the same as the adapter list
     * built in onViewCreated (solid, gradient, background).
     */
    public final String[] tabTitles = {"Solid", "Gradient", "Background"};


    /**
     * Only builds the lazy holder; the view model itself is made on the first read of
     * lazyViewModel.
     */
    public ThemeFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this, 2);
        lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, ownerProvider, 2));
    }

    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Casting fails with a ClassCastException if the host is any other activity. The stored
        // activity is later used as the Context for text styling, the adapter, tab inflation and
        // colours.
        mainActivity = (DigiMainActivityDigital) context;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(LayoutIds.fragment_theme, container, false);

        // id always holds the id currently being looked up, so the exception below names the first
        // view that was not found.
        int id = IdResources.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = IdResources.tvHedaing;
            TextView tvHedaing = ViewBindings.findChildViewById(view, id);
            if (tvHedaing != null) {
                id = IdResources.tvSubTitle;
                TextView tvSubTitle = ViewBindings.findChildViewById(view, id);
                if (tvSubTitle != null) {
                    id = IdResources.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        // Assumes the inflated layout's root is a ConstraintLayout; any other root
                        // type makes this cast throw.
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        FragmentThemeBinding binding = new FragmentThemeBinding();
                        binding.rootView = rootView;
                        binding.tabLayout = tabLayout;
                        binding.tvHedaing = tvHedaing;
                        binding.tvSubTitle = tvSubTitle;
                        binding.viewPager = viewPager;
                        // onViewCreated reads every view through this field, so it must be set
                        // before that callback runs.
                        this.binding = binding;
                        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                        return rootView;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its "package:type/name" form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);


        final String heading = getString(StringIds.welcome_to_ON_BOARD);
        Intrinsics.checkNotNullExpressionValue(heading, "getString(...)");
        // Each Style gives one character range of the heading its own font, colour and text size.
        // The ranges index into the heading string, so the heading text decides how much of it is
        // styled.
        List<Style> styles = CollectionsKt.listOf(new Style[] {
                new Style(new IntRange(0, 10), FontRes.inter_semibold, ColorRes.black, DimenRes._12ssp),
                new Style(new IntRange(10, 15), FontRes.croissant_one, ColorRes.color_blue, DimenRes._13ssp)
        });

        final TextView tvSubTitle = binding.tvSubTitle;
        Intrinsics.checkNotNullExpressionValue(tvSubTitle, "tvSubTitle");

        UiUtils.setStyledText(tvSubTitle, heading, styles, mainActivity);

        // The list order fixes the page positions 0 to 2, and the tab loop below titles those
        // positions from tabTitles.
        ThemePagerAdapter adapter = new ThemePagerAdapter(mainActivity, new ArrayList<>(Arrays.asList(solidPage, gradientPage, backgroundPage)));
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setUserInputEnabled(true);

        // attach() links the tab layout and the pager. Its configuration callback is empty,
        // because the tabs it creates are removed straight away and rebuilt by hand.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
        }).attach();

        // replace the mediator's tabs with custom tab views
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // Inflating with a null parent gives the custom view no parent layout params.
            tab.setCustomView(LayoutInflater.from(mainActivity).inflate(LayoutIds.theme_thab_item_view, null));
            TextView textView = tab.getCustomView() != null ? (TextView) tab.getCustomView().findViewById(IdResources.tvTab) : null;
            if (textView != null) {
                textView.setText(tabTitles[i]);
            }
            // the first tab starts out highlighted
            if (i == 0) {
                if (textView != null)
                    textView.setTextColor(ContextCompat.getColor(mainActivity, ColorRes.white));

                if (tab.view != null)
                    tab.view.setBackground(ContextCompat.getDrawable(mainActivity, DrawableRes.selected_theme_tab_bacgroung));

            } else {
                if (textView != null)
                    textView.setTextColor(ContextCompat.getColor(mainActivity, ColorRes.un_active_tv_color));

                if (tab.view != null)
                    tab.view.setBackground(ContextCompat.getDrawable(mainActivity, DrawableRes.normal_theme_tab_bacgroung));

            }

            // Only the first tab added, when the count is still 0, is added as selected; this
            // matches the highlighted styling given to index 0.
            binding.tabLayout.addTab(tab, binding.tabLayout.getTabCount() == 0);
        }

        binding.viewPager.registerOnPageChangeCallback(new PageChangeHandler(this, 3));
        // Removing the indicator leaves the tab backgrounds set above as the only visible sign of
        // which tab is selected.
        binding.tabLayout.setSelectedTabIndicator(null);
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 0));
    }

}
