/*
 * One object serves as either an activity-result callback or a toolbar menu listener, and its kind
 * decides which method acts. With a kind that doesn't match, the other method does nothing.
 */
package callbacks;

import android.Manifest;
import android.app.Activity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.Map;

import app.resources2.StringIds;
import app.ui.handlers.SearchQueryListener;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital;

/**
 * Activity callbacks chosen by number. 2: DigiLanguageActivityDigital's search menu item hands its
 * search view's typing to SearchQueryListener. 4: DigiPermissionActivity's permission result; the screen
 * closes either way, with a note when the microphone was refused.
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
            // The result is read as a map from permission to grant. A missing or false entry for
            // RECORD_AUDIO counts as refused, since only Boolean.TRUE passes.
            if (!Boolean.TRUE.equals(((Map<?, ?>) result).get(Manifest.permission.RECORD_AUDIO))) {
                Toast.makeText(activity, StringIds.audiodigipermissiondigidialougdigimessage, Toast.LENGTH_LONG).show();
            }
            activity.finish();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Any other kind, or an item without a SearchView, returns false, so the click is not
        // consumed.
        if (kind == 2 && item.getActionView() instanceof SearchView) {
            SearchView searchView = (SearchView) item.getActionView();
            // The query listener is attached on each click of the item, replacing any listener set
            // before.
            searchView.setOnQueryTextListener(new SearchQueryListener((DigiLanguageActivityDigital) activity, searchView));
            return true;
        }
        return false;
    }
}
