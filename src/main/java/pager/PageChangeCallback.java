/*
 * A ViewPager2 listener that, on each page selection, checks the bottom-navigation menu item at
 * the same index as the page, keeping pager and menu in step.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;

/**
 * Kind 2: keeps the main screen's bottom navigation on the item of the page shown.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final DigiMainActivityDigital activity;
    public final int kind;

    public PageChangeCallback(DigiMainActivityDigital activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        // Page index and menu item index must line up one to one; the item is checked by position,
        // not by id.
        activity.getBinding().bottomNavigation.getMenu().getItem(position).setChecked(true);
    }
}
