package app.ui.handlers;

import android.app.Activity;
import android.view.View;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital;

import dialogs.DialogHelper;

/**
 * The target's type depends on action: 0 language activity, 2 any Activity. A target of the wrong
 * type for its action throws ClassCastException on click.
 */
public final class GenericClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public GenericClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((DigiLanguageActivityDigital) target).backPressedCallback.handleOnBackPressed();
                break;
            case 2: {
                Activity activity = (Activity) target;
                DialogHelper.dialogActivity = activity;
                if (DialogHelper.dialogHelper == null) {
                    DialogHelper.dialogHelper = new DialogHelper();
                }
                DialogHelper.dismissDialog();
                break;
            }
        }
    }
}
