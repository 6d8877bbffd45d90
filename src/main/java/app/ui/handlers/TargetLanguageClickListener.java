/*
 * Handles dialog buttons on the target-language suggestion screen: action 0 only dismisses the
 * dialog held by the first DialogHelper, and any other action dismisses it and then finishes the
 * activity.
 */
package app.ui.handlers;

import android.view.View;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.TargetLanguageSugessionActivity;

import dialogs.DialogHelper;

public final class TargetLanguageClickListener implements View.OnClickListener {
    public final int action;
    public final TargetLanguageSugessionActivity activity;

    public TargetLanguageClickListener(TargetLanguageSugessionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The static dialog activity is set first, then the helper is created on first
                // use, and only then does dismissDialog run.
                DialogHelper.dialogActivity = activity;
                if (DialogHelper.dialogHelper == null) {
                    DialogHelper.dialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                break;
            default:
                DialogHelper.dialogActivity = activity;
                if (DialogHelper.dialogHelper == null) {
                    DialogHelper.dialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                // finish runs after dismissDialog, so the dialog is closed before the activity
                // goes away.
                activity.finish();
                break;
        }
    }
}
