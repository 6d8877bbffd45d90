package app.ui.handlers;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity;

/**
 * Keeps the activity's currentPage in step with swipes, so Next pages on from the page the user is
 * actually on.
 */
public final class IntroPageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final IntroScreenActivity activity;

    public IntroPageListener(IntroScreenActivity introScreenActivity) {
        this.activity = introScreenActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        IntroScreenActivity introScreenActivity = this.activity;
        introScreenActivity.currentPage = i;
        introScreenActivity.updatePageUi();
    }

    @Override
    public final void onPageScrolled(int i, float f, int px) {
    }
}
