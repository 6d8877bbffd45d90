/*
 * Two static slots, each an activity plus a helper reference, that screens fill before they ask
 * for a sheet. buildDialog and buildSecondDialog both point BottomSheetHolder's shared activity at
 * their own slot's activity and then create the sheet, so the latest build decides which activity
 * the sheet belongs to. showDialog and dismissDialog act on that one sheet. Each build casts its
 * slot's activity to FragmentActivity, so that activity must be one.
 */
package dialogs;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.handlers.BottomSheetHolder;

/**
 * The screens' dialog slot: the sheet BottomSheetHolder holds (build, show, dismiss).
 */
public final class DialogHelper {
    public static Activity dialogActivity;
    public static DialogHelper dialogHelper;

    /** Builds the primary dialog around view on dialogActivity; null when there is no activity. */
    public static Object buildDialog(DialogHelper helper, View view) {
        BottomSheetHolder.activity = (FragmentActivity) dialogActivity;
        return BottomSheetHolder.createDialog(view, null);
    }

    public static void showDialog() {
        BottomSheetHolder.showDialog();
    }

    public static void dismissDialog() {
        BottomSheetHolder.dismissDialog();
    }

    /** The exit prompts' slot: the same sheet, opened on secondDialogActivity. */
    public static Activity secondDialogActivity;
    public static DialogHelper secondDialogHelper;

    public static Object buildSecondDialog(DialogHelper helper, View view) {
        BottomSheetHolder.activity = (FragmentActivity) secondDialogActivity;
        return BottomSheetHolder.createDialog(view, null);
    }
}
