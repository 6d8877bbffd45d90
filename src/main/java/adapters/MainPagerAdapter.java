/*
 * Supplies the four main-screen fragments to a ViewPager2 and builds a new fragment whenever the
 * adapter asks for a position. getItemCount fixes the page count at four, so positions run from 0
 * to 3.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.DictionaryFragment;
import app.fragments.SettingsFragment;
import app.fragments.ThemeFragment;
import app.fragments.TranslationFragment;

/**
 * The main screen's pages, in bottom-navigation order: themes, translation, dictionary, settings.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ThemeFragment();
            case 1:
                return new TranslationFragment();
            case 2:
                return new DictionaryFragment();
            default:
                // Position 3, and any position outside 0 to 2, yields the settings page.
                return new SettingsFragment();
        }
    }

    @Override
    public int getItemCount() {
        // This count must stay in step with the cases in createFragment. Raising it without adding
        // cases shows extra settings pages.
        return 4;
    }
}
