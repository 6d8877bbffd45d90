/*
 * Copies the pager's selected position into the intro screen's currentPage and refreshes the page
 * UI, so the next button advances from the page the user swiped to; the scroll callbacks are left
 * empty.
 */
package app.ui.handlers;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity;

public final class IntroPageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final IntroScreenActivity activity;

    public IntroPageListener(IntroScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.currentPage = position;
        activity.updatePageUi();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
