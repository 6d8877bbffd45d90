/*
 * Handles clicks on the intro screen, with one fixed action per instance. Action 0 is the next
 * button: it pages forward through the intro layouts and, on the last page, writes true to the
 * preference key IstructionLanguageShowe and shows an interstitial ad with IntroScreenAdAction as
 * its callback. Action 1 only dismisses the dialog held by the second DialogHelper, and any other
 * action dismisses it and finishes the activity.
 */
package app.ui.handlers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity;

import dialogs.DialogHelper;

import app.nativeads.AdDisplayHelper;

public final class IntroClickListener implements View.OnClickListener {
    public final int action;
    public final IntroScreenActivity activity;

    public IntroClickListener(IntroScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int currentItem = activity.getBinding().viewPager.getCurrentItem();
                int[] layouts = activity.layouts;
                if (layouts == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layouts");
                    throw null;
                }
                // The last-page test uses the pager's shown item, but the next page comes from
                // activity.currentPage, which IntroPageListener keeps in step with swipes. With
                // three layouts and item 1 shown, currentPage 1 becomes 2 and the pager scrolls
                // there smoothly; the bound check stops currentPage from passing the last index.
                if (currentItem != layouts.length - 1) {
                    int nextPage = activity.currentPage + 1;
                    if (nextPage < layouts.length) {
                        activity.currentPage = nextPage;
                        ViewPager viewPager = activity.getBinding().viewPager;
                        int page = activity.currentPage;
                        viewPager.setCurrentItem(page, true);
                        activity.updatePageUi();
                    }
                } else {
                    activity.preferences.getValue().putBoolean("IstructionLanguageShowe", true);
                    AdDisplayHelper.showInterstitialAd(activity, null, "onboarding_screen", new IntroScreenAdAction(activity, 0));
                }
                break;
            }
            case 1:
                DialogHelper.secondDialogActivity = activity;
                if (DialogHelper.secondDialogHelper == null) {
                    DialogHelper.secondDialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                break;
            default:
                DialogHelper.secondDialogActivity = activity;
                if (DialogHelper.secondDialogHelper == null) {
                    DialogHelper.secondDialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                activity.finish();
                break;
        }
    }
}
