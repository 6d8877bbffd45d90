package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiFavoriteActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiHistoryActivityDigital;
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiLanguageActivityDigital;

import app.nativeads.AdDisplayHelper;
import app.ui.handlers.FavoriteLambda;
import app.ui.handlers.HistoryStateObserver;

/**
 * Back handling of the app's screens, by kind: 1 favourites and 2 history show their back-press
 * interstitial and finish once it closes; 3 the language picker finishes.
 */
public final class O_2 extends OnBackPressedCallback {
    public final Object host;
    public final int kind;

    public O_2(Object host, int kind) {
        super(true);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1: {
                DigiFavoriteActivityDigital activity = (DigiFavoriteActivityDigital) host;
                AdDisplayHelper.showInterstitialAd(activity, activity.getViewModel().repository.favouriteBackpressAd,
                        "favourite_backpress", new FavoriteLambda(activity, 0));
                break;
            }
            case 2: {
                DigiHistoryActivityDigital activity = (DigiHistoryActivityDigital) host;
                AdDisplayHelper.showInterstitialAd(activity, activity.getViewModel().repository.historyBackpressAd,
                        "history_backpress", new HistoryStateObserver(activity, 0));
                break;
            }
            case 3:
                ((DigiLanguageActivityDigital) host).finish();
                break;
        }
    }
}
