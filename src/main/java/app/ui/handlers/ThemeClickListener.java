/*
 * Handles clicks on the theme suggestion screen, with one fixed action per instance. Action 0
 * shows an interstitial ad labelled suggestion_theme_apply, with SuggestionScreenPreLoadAction
 * action 1 as its callback; action 1 only dismisses the second DialogHelper's dialog, and any
 * other action dismisses it and finishes the activity.
 */
package app.ui.handlers;

import android.view.View;

import app.nativeads.AdDisplayHelper;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity;

import dialogs.DialogHelper;

public final class ThemeClickListener implements View.OnClickListener {
    public final int action;
    public final SugesstionThemeActivity activity;

    public ThemeClickListener(SugesstionThemeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // onClick returns as soon as the ad call is made; anything after the ad is left to
                // the passed callback.
                AdDisplayHelper.showInterstitialAd(activity, null, "suggestion_theme_apply", new SuggestionScreenPreLoadAction(activity, 1));
                break;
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
