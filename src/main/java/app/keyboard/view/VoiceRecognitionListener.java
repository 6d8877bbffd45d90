/*
 * Connects Android speech recognition to the keyboard service. The recognizer ends a session
 * through onResults or onError, and both paths turn off the listening state of service.voicePopup
 * and show a message. A successful result passes only its first candidate to service.onText. The
 * other RecognitionListener callbacks are left empty.
 */
package app.keyboard.view;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital;

import java.util.ArrayList;

import app.resources2.StringIds;

/**
 * The keyboard's speech recognizer listener: types the recognized text into the field and shows
 * the listening state and errors in the voice popup.
 */
public final class VoiceRecognitionListener implements RecognitionListener {
    public final DigiKeyboardServiceDigital service;

    public VoiceRecognitionListener(DigiKeyboardServiceDigital service) {
        this.service = service;
    }

    @Override
    public void onResults(Bundle results) {
        // getStringArrayList returns null when the bundle holds no list under this key, and the
        // null check below covers that case.
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Nothing is typed once the user has closed the popup.
        if (texts != null && !texts.isEmpty() && !VoicePopup.closedByUser) {
            service.onText(texts.get(0));
        }
        // This runs whether or not text was typed, so every delivered result ends the popup's
        // listening state.
        service.voicePopup.setListening(false);
        service.voicePopup.showMessage(service.getString(StringIds.press_listn), false);
    }

    @Override
    public void onError(int error) {
        service.voicePopup.setListening(false);
        service.voicePopup.showMessage(service.getString(StringIds.errordigirecognizer), true);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
