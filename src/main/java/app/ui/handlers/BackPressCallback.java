package app.ui.handlers;

import android.app.Activity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import app.binding.ConfirmationDialogBinding;
import app.resources2.LayoutIds;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.IntroScreenActivity;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.TargetLanguageSugessionActivity;

import dialogs.DialogHelper;

/**
 * Back on an onboarding screen asks before leaving the app: 4 intro and 5 theme suggestion (the
 * second dialog slot), 6 target language (the primary slot). Cancel keeps the screen, OK finishes it.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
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
                dialog.cancelButton.setOnClickListener(new TargetLanguageClickListener((TargetLanguageSugessionActivity) activity, 0));
                dialog.confirmButton.setOnClickListener(new TargetLanguageClickListener((TargetLanguageSugessionActivity) activity, 1));
                DialogHelper.dialogActivity = activity;
                DialogHelper.buildDialog(DialogHelper.dialogHelper, view);
                DialogHelper.showDialog();
                return;
        }
        DialogHelper.secondDialogActivity = activity;
        DialogHelper.buildSecondDialog(DialogHelper.secondDialogHelper, view);
        DialogHelper.showDialog();
    }
}
