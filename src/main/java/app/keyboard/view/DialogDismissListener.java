package app.keyboard.view;

import android.content.DialogInterface;

import function.Callback;
import util.Checks;

/**
 * Runs the stored callback each time the dialog this listener is attached to is dismissed.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final Callback action;

    public DialogDismissListener(Callback action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Callback action = this.action;
        Checks.checkParameter(action, "$onDismiss");
        action.invoke();
    }
}
