/*
 * Serves the main screen as the result callback for both the in-app update flow and a permission
 * request, and as the bottom-navigation listener. onActivityResult branches on the fixed action: 0
 * reacts to the update result, and any other value treats the result as a map from permission name
 * to grant. Navigation selection moves the view pager and ignores the action field.
 */
package app.ui.handlers;

import android.app.Activity;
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

import android.view.MenuItem;
import androidx.activity.result.ActivityResultCallback;
import app.resources2.IdResources;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.resources2.StringIds;

/**
 * Action 0 handles the result of the update flow, 1 the map of permission request results, 2 a
 * bottom-navigation item selection (shows its page) and 3 a reselection.
 */
public final class MainActivityCallback implements ActivityResultCallback, BottomNavigationContract, BottomNavigationView.OnNavigationItemSelectedListener {
    public final int action;
    public final DigiMainActivityDigital activity;

    public MainActivityCallback(DigiMainActivityDigital activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /** The page of each bottom-navigation item, in MainPagerAdapter's order. */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any item id other than the three named ones maps to page 3. setCurrentItem with false
        // jumps without the scroll animation, and returning true marks the item as selected.
        int page = id == IdResources.navTheme ? 0 : id == IdResources.navTranslate ? 1 : id == IdResources.navDictionary ? 2 : 3;
        this.activity.getBinding().viewPager.setCurrentItem(page, false);
        return true;
    }

    /** Reselecting the shown page's item leaves the page as it is. */
    @Override
    public final void onNavigationItemReselected(MenuItem item) {
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.action) {
            case 0: {
                // The result carries the code from the update flow; RESULT_OK leaves the screen as
                // it is.
                ActivityResult activityResult = (ActivityResult) result;
                // Any result but RESULT_OK shows a dialog that cannot be cancelled: Cancel closes
                // the app and Ok requests update info again.
                if (activityResult.getResultCode() != Activity.RESULT_OK) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Update Available")
                            .setIcon(DrawableRes.ic_google_play_store)
                            .setMessage("App Update is required to use the App. Please Update.")
                            .setCancelable(false).setNegativeButton("Cancel", new DialogClickListener(activity, 0));
                    builder.setPositiveButton("Ok", new DialogClickListener(activity, 1));
                    builder.show();
                }
                break;
            }
            default: {
                // The unchecked casts assume String keys and Boolean values; a null value would
                // throw on unboxing.
                Map permissions = (Map) result;
                // Collects the denied entries in the map's iteration order.
                LinkedHashMap denied = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) permissions.entrySet()) {
                    if (!(Boolean) entry.getValue()) {
                        denied.put(entry.getKey(), entry.getValue());
                    }
                }
                Set deniedKeys = denied.keySet();
                // When every permission was granted, nothing further happens.
                if (deniedKeys.isEmpty()) {
                    for (String permission : (Set<String>) permissions.keySet()) {}
                } else if (!deniedKeys.isEmpty()) {
                    Iterator iterator = deniedKeys.iterator();
                    // Walks the denied permissions until it finds one for which
                    // shouldShowRequestPermissionRationale is true, then shows a single toast; if
                    // none qualifies, the method returns with no message. With A granted and B
                    // denied, the toast appears only when the rationale check for B returns true.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                    } while (!activity.shouldShowRequestPermissionRationale((String) iterator.next()));
                    Toast.makeText(activity, activity.getString(StringIds.permisson_denied_ar), Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
