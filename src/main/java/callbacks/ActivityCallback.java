package callbacks;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital;

import app.ui.handlers.SearchQueryListener;

/**
 * Toolbar menu clicks of a screen, by kind. 2: the language picker's search item hands its
 * SearchView's queries to SearchQueryListener.
 */
public final class ActivityCallback implements Toolbar.OnMenuItemClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 2: {
                if (item.getActionView() instanceof SearchView) {
                    SearchView searchView = (SearchView) item.getActionView();
                    searchView.setOnQueryTextListener(new SearchQueryListener((DigiLanguageActivityDigital) activity, searchView));
                }
                return true;
            }
            default:
                return false;
        }
    }
}
