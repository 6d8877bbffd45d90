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
 * closes either way, with a note when the microphone was refused. 2: DigiLanguageActivityDigital's
 * toolbar menu, whose search item opens its own action view, so the click is left to the toolbar.
 */
public final class ActivityCallback implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return false;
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
}
