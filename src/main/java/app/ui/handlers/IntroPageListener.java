package app.ui.handlers;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity;

/**
 * Keeps the activity's currentPage in step with swipes, so Next pages on from the page the user is
 * actually on.
 */
public final class IntroPageListener implements G0.f_2 {
    public final IntroScreenActivity activity;

    public IntroPageListener(IntroScreenActivity introScreenActivity) {
        this.activity = introScreenActivity;
    }

    @Override // G0.f_2
    public final void a(int i) {
    }

    @Override // G0.f_2
    public final void b(int i) {
        IntroScreenActivity introScreenActivity = this.activity;
        introScreenActivity.currentPage = i;
        introScreenActivity.updatePageUi();
    }

    @Override // G0.f_2
    public final void c(int i, float f) {
    }
}
