/*
 * Lazily creates and stores the shared speech helper. getInstance is synchronized, so calls
 * through the same companion do not race to create two helpers. It passes the application context,
 * so the helper does not hold the calling activity.
 */
package dictionary;

import android.content.Context;

import com.welnofen.voicekeyboard.digiutilsDigital.DigiSpeechHelper;

/**
 * DigiSpeechHelper.Companion: hands out the one speech helper of the process, creating it on
 * first use (and again after shutTTS cleared it).
 */
public final class SpeechHelperCompanion {

    public final synchronized DigiSpeechHelper getInstance(Context context) {
        DigiSpeechHelper helper = DigiSpeechHelper.getDigiSpeechHelper();
        if (helper == null) {
            helper = new DigiSpeechHelper(context.getApplicationContext());
            DigiSpeechHelper.setDigiSpeechHelper(helper);
        }
        return helper;
    }
}
