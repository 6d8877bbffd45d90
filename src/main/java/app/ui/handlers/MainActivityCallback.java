package app.ui.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import app.navigation.BottomNavigationContract;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.resources2.DrawableRes;
import resources.StringRes;

/**
 * Action 0 handles the result of the update flow. Any other value handles the map of permission
 * request results.
 */
public final class MainActivityCallback implements f.a_2, BottomNavigationContract, com.google.android.material.navigation.i_2 {
    public final int action;
    public final DigiMainActivityDigital activity;

    public MainActivityCallback(DigiMainActivityDigital digiMainActivityDigital, int i) {
        this.action = i;
        this.activity = digiMainActivityDigital;
    }

    @Override
    public final void a(Object obj) {
        DigiMainActivityDigital digiMainActivityDigital = this.activity;
        switch (this.action) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. Any other result shows a dialog that cannot be
                // cancelled: Cancel closes the app and Ok requests update info again.
                if (result.l != -1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(digiMainActivityDigital).setTitle("Update Available")
                            .setIcon(DrawableRes.ic_google_play_store)
                            .setMessage("App Update is required to use the App. Please Update.")
                            .setCancelable(false).setNegativeButton("Cancel", new DialogClickListener(digiMainActivityDigital, 0));
                    builder.setPositiveButton("Ok", new DialogClickListener(digiMainActivityDigital, 1));
                    builder.show();
                }
                break;
            }
            default: {
                Map permissions = (Map) obj;
                // Collects only permissions whose grant value is false. LinkedHashMap keeps them
                // in the map's iteration order.
                LinkedHashMap denied = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) permissions.entrySet()) {
                    if (!(Boolean) entry.getValue()) {
                        denied.put(entry.getKey(), entry.getValue());
                    }
                }
                Set deniedKeys = denied.keySet();
                if (deniedKeys.isEmpty()) {
                    for (String permission : (Set<String>) permissions.keySet()) {}
                } else if (!deniedKeys.isEmpty()) {
                    // The toast shows once if any denied permission still allows a rationale. If
                    // none does, this returns silently.
                    Iterator iterator = deniedKeys.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                    } while (!digiMainActivityDigital.shouldShowRequestPermissionRationale((String) iterator.next()));
                    // 1 is Toast.LENGTH_LONG.
                    Toast.makeText(digiMainActivityDigital, digiMainActivityDigital.getString(StringRes.permisson_denied_ar), 1).show();
                }
                break;
            }
        }
    }
}
