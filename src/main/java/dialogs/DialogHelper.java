package dialogs;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.handlers.AdManager;

/**
 * The screens' dialog slot: the sheet AdManager holds (build, show, dismiss).
 */
public final class DialogHelper {
    public static Activity dialogActivity;
    public static DialogHelper dialogHelper;

    /** Builds the primary dialog around view on dialogActivity; null when there is no activity. */
    public static Object buildDialog(DialogHelper helper, View view) {
        AdManager.context = (FragmentActivity) dialogActivity;
        return AdManager.createDialog(view, null);
    }

    public static void showDialog() {
        AdManager.showDialog();
    }

    public static void dismissDialog() {
        AdManager.show();
    }

    /** The exit prompts' slot: the same sheet, opened on secondDialogActivity. */
    public static Activity secondDialogActivity;
    public static DialogHelper secondDialogHelper;

    public static Object buildSecondDialog(DialogHelper helper, View view) {
        AdManager.context = (FragmentActivity) secondDialogActivity;
        return AdManager.createDialog(view, null);
    }

    public static void dismissSecondDialog() {
        AdManager.show();
    }
}
