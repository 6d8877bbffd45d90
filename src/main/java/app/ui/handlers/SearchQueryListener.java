package app.ui.handlers;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.e1_2;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital;

/**
 * Pairs the language activity with the search view it was created for. Both are fixed at
 * construction.
 */
public final class SearchQueryListener implements e1_2 {
    public final DigiLanguageActivityDigital activity;
    public final SearchView searchView;

    public SearchQueryListener(DigiLanguageActivityDigital digiLanguageActivityDigital, SearchView searchView) {
        this.activity = digiLanguageActivityDigital;
        this.searchView = searchView;
    }
}
