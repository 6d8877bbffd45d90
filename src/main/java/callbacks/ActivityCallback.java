package callbacks;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import java.util.Map;

import app.resources2.StringIds;

/**
 * Activity callbacks chosen by number. 4: DigiPermissionActivity's permission result; the screen
 * closes either way, with a note when the microphone was refused. 2: the language screen's
 * toolbar menu, which has no item it handles.
 */
public final class ActivityCallback implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (kind == 4) {
            if (!Boolean.TRUE.equals(((Map<?, ?>) result).get("android.permission.RECORD_AUDIO"))) {
                Toast.makeText(activity, StringIds.audiodigipermissiondigidialougdigimessage, Toast.LENGTH_LONG).show();
            }
            activity.finish();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
