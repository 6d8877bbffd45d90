/*
 * Adapts a Kotlin no-argument function to a dialog dismiss listener. The function runs each time
 * the dialog reports a dismissal, and the dialog itself is not passed to it.
 */
package app.keyboard.view;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final Function0<Unit> action;

    public DialogDismissListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Function0<Unit> action = this.action;
        Intrinsics.checkNotNullParameter(action, "$onDismiss");
        action.invoke();
    }
}
