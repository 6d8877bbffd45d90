package app.ui.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.widget.E1_2;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Action 0 closes the app's activities in this task. Action 1 requests app update info. Any other
 * value passes the click to the notification registration handler.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0: {
                Activity activity = (DigiMainActivityDigital) this.target;
                AlertDialog dialog = (AlertDialog) dialogInterface;
                // finishAffinity closes this activity and the ones below it that share its
                // affinity in the task.
                activity.finishAffinity();
                break;
            }
            case 1: {
                Context context = (DigiMainActivityDigital) this.target;
                E1_2 holder;
                // Lazily creates the shared update manager component
                synchronized (com.google.android.play.core.appupdate.b_2.class) {
                    if (com.google.android.play.core.appupdate.b_2.a == null) {
                        Context applicationContext;
                        // The application context is preferred so the cached holder does not keep
                        // this activity alive. The activity itself is used only when that is null.
                        l.a_2 contextModule = new l.a_2((applicationContext = context.getApplicationContext()) == null ? context
                                : applicationContext, 12);
                        com.google.android.play.core.appupdate.b_2.a = new E1_2(contextModule);
                    }
                    holder = com.google.android.play.core.appupdate.b_2.a;
                }
                com.google.android.play.core.appupdate.e_2 updateManager = (com.google.android.play.core.appupdate.e_2) ((A2.c_2) holder.s)
                        .zza();
                v5.k_2.m(updateManager, "create(...)");
                String packageName = updateManager.b.getPackageName();
                c0.t_2 logger = com.google.android.play.core.appupdate.h_2.e;
                com.google.android.play.core.appupdate.h_2 service = updateManager.a;
                A2.q_2 connection = service.a;
                Task task;
                // With no connection the task fails at once with code -9 instead of posting a
                // request. The error is logged only if PlayCore logging at level 6 (Log.ERROR) is
                // enabled.
                if (connection == null) {
                    Object[] args = {-9};
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", c0.t_2.c(logger.m, "onError(%d)", args));
                    }
                    task = Tasks.forException(new B2.a_2(-9));
                } else {
                    logger.b("requestUpdateInfo(%s)", packageName);
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    A2.n_2 requestRunnable = new A2.n_2(service, source, packageName, source);
                    A2.n_2 postRunnable = new A2.n_2(connection, source, source, requestRunnable);
                    // The request is posted through the connection, and the returned task
                    // completes through source.
                    connection.a().post(postRunnable);
                    task = source.getTask();
                }
                v5.k_2.m(task, "getAppUpdateInfo(...)");
                q0.a_2 onSuccess = new q0.a_2(3, updateManager, context);
                // Only the success path is attached here.
                task.addOnSuccessListener(new L2.a_2(onSuccess, 3));
                break;
            }
            default:
                com.onesignal.notifications.internal.registration.impl.c_2.e((com.onesignal.notifications.internal.registration.impl.d_2) this.target,
                        dialogInterface, i);
                break;
        }
    }
}
