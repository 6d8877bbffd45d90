package app.ui.handlers;

import androidx.appcompat.widget.SearchView;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital;

import java.util.ArrayList;
import java.util.Locale;

import model.LanguageItem;

/**
 * Pairs the language activity with the search view it was created for. Both are fixed at
 * construction. Each change of the query shows the languages whose name contains it.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final DigiLanguageActivityDigital activity;
    public final SearchView searchView;

    public SearchQueryListener(DigiLanguageActivityDigital activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        searchView.clearFocus();
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        String query = newText == null ? "" : newText.trim().toLowerCase(Locale.ROOT);
        ArrayList<LanguageItem> matches = new ArrayList<>();
        for (LanguageItem item : activity.getViewModel().repository.languages) {
            if (item.getName().toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(item);
            }
        }
        activity.adapter.setLanguages(matches, activity.sourceLanguageCode);
        return true;
    }
}
