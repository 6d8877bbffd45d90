/*
 * Observes the selected target language and, on each emitted value, refills the screen's adapter
 * with the full repository language list, passing the emitted code along with it.
 */
package app.ui.handlers;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.TargetLanguageSugessionActivity;

import java.util.ArrayList;

import adapters.LanguageAdapter;

public final class TargetLanguageObserver implements androidx.lifecycle.Observer {
    public final TargetLanguageSugessionActivity activity;

    public TargetLanguageObserver(TargetLanguageSugessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        String language = (String) value;
        LanguageAdapter adapter = activity.adapter;
        // adapter must be set before the first value arrives, otherwise this throws.
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ArrayList list = activity.getViewModel().repository.languages;
        // A null value throws NullPointerException here, before the adapter is used; the list is
        // passed as is, unfiltered.
        kotlin.jvm.internal.Intrinsics.checkNotNull(language);
        adapter.setLanguages(list, language);
    }
}
