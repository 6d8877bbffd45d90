/*
 * Reacts to a button on an alert dialog with one of two fixed actions chosen at construction,
 * reading the activity from the untyped target field. Action 1 fetches update info through the
 * Play update manager and hands a successful result to CallbackDispatcher; a failed fetch is not
 * handled here.
 */
package app.ui.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.dispatch.CallbackDispatcher;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Action 0 closes the app's activities in this task. Action 1 requests app update info.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Both actions cast this to DigiMainActivityDigital, so any other object throws
     * ClassCastException when the button is clicked.
     */
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any action other than 0 or 1 makes the click do nothing.
        switch (this.action) {
            case 0: {
                Activity activity = (DigiMainActivityDigital) this.target;
                AlertDialog dialog = (AlertDialog) dialogInterface;
                activity.finishAffinity();
                break;
            }
            case 1: {
                DigiMainActivityDigital activity = (DigiMainActivityDigital) this.target;
                // A new manager is created on every click, and the fetch is asynchronous, so
                // onClick returns before any update info arrives.
                AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
                Task<AppUpdateInfo> task = updateManager.getAppUpdateInfo();
                // Only the success path is attached here: CallbackDispatcher 3 starts an available
                // update through the main screen's update launcher.
                task.addOnSuccessListener(info -> new CallbackDispatcher(3, updateManager, activity).invoke(info));
                break;
            }
        }
    }
}
