/*
 * Exercises the theme fragment of the main activity through its tab pages and the preview bottom
 * sheet. Setup launches the activity and takes its ThemeFragment, and grid() switches tabs and
 * returns the selected page's RecyclerView. pickAndApply clicks an item, expects the sheet held by
 * BottomSheetHolder to open, and presses Apply. The tests then read the saved choice, or its
 * absence, from ThemePreferences.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.fragments.ThemeFragment;
import app.nativeads.NativeAdHelper;
import app.resources2.IdResources;
import app.ui.handlers.BottomSheetHolder;
import dictionary.ThemePreferences;

/** The theme page of the main screen: its three grids, the preview sheet, Apply and Close. */
@RunWith(RobolectricTestRunner.class)
public class ThemePagesTest {
    private DigiMainActivityDigital activity;
    private ThemeFragment themes;

    @Before
    public void openMainScreen() {
        // Launched with no extras, the main activity is expected to attach a ThemeFragment.
        activity = Robolectric.buildActivity(DigiMainActivityDigital.class).setup().get();
        idle(1);
        // themes keeps the last ThemeFragment found; if none is attached it stays null and the
        // tests fail on first use.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemeFragment) themes = (ThemeFragment) f;
        }
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Selects the tab and lets the pager settle, then returns that page's grid.
     */
    private RecyclerView grid(int tab) {
        themes.binding.tabLayout.getTabAt(tab).select();
        idle(1);
        // Tab 0 is the solid page and tab 1 the gradient page; every other index falls to the
        // background page.
        if (tab == 0) return themes.solidPage.binding.themesRecyclerView;
        if (tab == 1) return themes.gradientPage.binding.themesRecyclerView;
        return themes.backgroundPage.binding.themesRecyclerView;
    }

    /**
     * The item must already be laid out, or findViewHolderForAdapterPosition returns null and the
     * click fails. The three-second idle after Apply gives the save time to finish.
     */
    private void pickAndApply(int tab, int position) {
        RecyclerView rv = grid(tab);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1);
        assertTrue(BottomSheetHolder.dialog.isShowing());
        BottomSheetHolder.dialog.findViewById(IdResources.btnApply).performClick();
        idle(3);
    }

    @Test
    public void eachTabShowsItsGrid() {
        // Item counts per tab in order: 24 solid, 9 gradient, 9 background.
        int[] sizes = {24, 9, 9};
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView rv = grid(tab);
            assertEquals(tab, themes.binding.viewPager.getCurrentItem());
            assertEquals(sizes[tab], rv.getAdapter().getItemCount());
            // Having children shows the grid was laid out, not just given an adapter.
            assertTrue(rv.getChildCount() > 0);
        }
    }

    @Test
    public void applySavesThePickAndASecondPickReplacesIt() {
        SharedPreferences prefs = ThemePreferences.getInstance(activity).sharedPreferences;
        // Apply stores the item's position and the page's class name; each later apply overwrites
        // both. After pickAndApply(0, 5) they read 5 and "SolidThemeFragment".
        pickAndApply(2, 3);
        assertEquals(3, prefs.getInt("selected_theme", -1));
        assertEquals("BackgroundThemeFragment", prefs.getString("selected_theme_fragment", null));

        pickAndApply(0, 5);
        assertEquals(5, prefs.getInt("selected_theme", -1));
        assertEquals("SolidThemeFragment", prefs.getString("selected_theme_fragment", null));

        pickAndApply(1, 2);
        assertEquals(2, prefs.getInt("selected_theme", -1));
        assertEquals("GradientThemeFragment", prefs.getString("selected_theme_fragment", null));
    }

    @Test
    public void closeDismissesThePreviewWithoutSaving() {
        // The background page's item 1 is previewed and then closed.
        RecyclerView rv = grid(2);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(1);
        assertTrue(BottomSheetHolder.dialog.isShowing());
        BottomSheetHolder.dialog.findViewById(IdResources.ivClose).performClick();
        idle(1);
        // Closing may clear BottomSheetHolder.dialog, so null counts as dismissed.
        assertFalse(BottomSheetHolder.dialog != null && BottomSheetHolder.dialog.isShowing());
        // -1 is the default, so this passes only when no theme was saved.
        assertEquals(-1, ThemePreferences.getInstance(activity).sharedPreferences.getInt("selected_theme", -1));
        // the sheet's ad observers go with it, so previews opened one after another don't pile up
        assertFalse(NativeAdHelper.loadingState.hasObservers());
        assertFalse(NativeAdHelper.INSTANCE.getDataRepository().themePreviewNativeAd.hasObservers());
    }
}
