package app.ui.handlers;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.TargetLanguageSugessionActivity;

import java.util.ArrayList;

import adapters.LanguageAdapter;

/**
 * Observes the chosen language and moves the list's selection to it.
 */
public final class TargetLanguageObserver implements androidx.lifecycle.S_2 {
    public final TargetLanguageSugessionActivity activity;

    public TargetLanguageObserver(TargetLanguageSugessionActivity targetLanguageSugessionActivity) {
        this.activity = targetLanguageSugessionActivity;
    }

    @Override // androidx.lifecycle.S_2
    public final void a(Object obj) {
        String language = (String) obj;
        TargetLanguageSugessionActivity targetLanguageSugessionActivity = this.activity;
        LanguageAdapter adapter = targetLanguageSugessionActivity.mAdapter;
        // mAdapter must be set before the first value arrives, otherwise this throws.
        if (adapter == null) {
            v5.k_2.V("mAdapter");
            throw null;
        }
        ArrayList list = targetLanguageSugessionActivity.getBinding().languageList.items;
        v5.k_2.k(language);
        adapter.updateSelection(list, language);
    }
}
