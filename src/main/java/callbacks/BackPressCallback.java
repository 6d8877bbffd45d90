/*
 * Routes the back press of several screens through one callback, switching on kind. Some screens
 * leave after an interstitial, one finishes at once, and the onboarding screens build a
 * confirmation dialog whose buttons reuse each screen's click listener with two kinds. The dialog
 * goes into one of DialogHelper's two static slots: the target-language screen uses the first, and
 * the intro and theme suggestion screens use the second.
 */
package callbacks;

import android.app.Activity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.TargetLanguageSugessionActivity;

import app.binding.ConfirmationDialogBinding;
import app.nativeads.AdDisplayHelper;
import app.resources2.LayoutIds;
import app.ui.handlers.FavoriteLambda;
import app.ui.handlers.HistoryStateObserver;
import app.ui.handlers.IntroClickListener;
import app.ui.handlers.TargetLanguageClickListener;
import app.ui.handlers.ThemeClickListener;

import dialogs.DialogHelper;

/**
 * Back handling of the app's screens, by kind: 1 favourites and 2 history show their back-press
 * interstitial and finish once it closes; 3 the language picker finishes; 4 to 6, the onboarding
 * screens, ask before leaving the app (exitPrompt).
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object host;
    public final int kind;

    public BackPressCallback(Object host, int kind) {
        // The callback is enabled from construction, so back is intercepted as soon as it is
        // registered.
        super(true);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1: {
                // host must be the activity that matches kind, or the cast fails.
                DigiFavoriteActivityDigital activity = (DigiFavoriteActivityDigital) host;
                // The interstitial object comes from the favourites view model's repository, and
                // FavoriteLambda with kind 0 is passed as the action for after the ad.
                AdDisplayHelper.showInterstitialAd(activity, activity.getViewModel().repository.favouriteBackpressAd,
                        "favourite_backpress", new FavoriteLambda(activity, 0));
                break;
            }
            case 2: {
                DigiHistoryActivityDigital activity = (DigiHistoryActivityDigital) host;
                // History follows the same pattern, with its own ad and HistoryStateObserver kind
                // 0.
                AdDisplayHelper.showInterstitialAd(activity, activity.getViewModel().repository.historyBackpressAd,
                        "history_backpress", new HistoryStateObserver(activity, 0));
                break;
            }
            case 3:
                ((DigiLanguageActivityDigital) host).finish();
                break;
            // Every kind other than 1 to 3 ends here, and host is then cast to Activity.
            default:
                exitPrompt();
                break;
        }
    }

    /**
     * 4 intro and 5 theme suggestion (the second dialog slot), 6 target language (the primary
     * slot) ask before leaving the app: cancel keeps the screen, OK finishes it.
     */
    private void exitPrompt() {
        Activity activity = (Activity) host;
        // The view is inflated with no parent and not attached, and then handed to DialogHelper.
        View view = activity.getLayoutInflater().inflate(LayoutIds.confirmation_dialog, null, false);
        ConfirmationDialogBinding dialog = ConfirmationDialogBinding.bind(view);
        dialog.message.setText("Do you want to exit the app?");
        switch (kind) {
            case 4:
                dialog.cancelButton.setOnClickListener(new IntroClickListener((IntroScreenActivity) activity, 1));
                dialog.confirmButton.setOnClickListener(new IntroClickListener((IntroScreenActivity) activity, 2));
                break;
            case 5:
                dialog.cancelButton.setOnClickListener(new ThemeClickListener((SugesstionThemeActivity) activity, 1));
                dialog.confirmButton.setOnClickListener(new ThemeClickListener((SugesstionThemeActivity) activity, 2));
                break;
            default:
                // The target-language listener uses kinds 0 and 1, where the other two screens use
                // 1 and 2.
                dialog.cancelButton.setOnClickListener(new TargetLanguageClickListener((TargetLanguageSugessionActivity) activity, 0));
                dialog.confirmButton.setOnClickListener(new TargetLanguageClickListener((TargetLanguageSugessionActivity) activity, 1));
                // The activity goes into DialogHelper's static field before the dialog is built
                // and shown. The return keeps the second slot below from also being used.
                DialogHelper.dialogActivity = activity;
                DialogHelper.buildDialog(DialogHelper.dialogHelper, view);
                DialogHelper.showDialog();
                return;
        }
        // Kinds 4 and 5 break out of the switch and arrive here.
        DialogHelper.secondDialogActivity = activity;
        DialogHelper.buildSecondDialog(DialogHelper.secondDialogHelper, view);
        DialogHelper.showDialog();
    }
}
