/*
 * Wraps an Android text-to-speech engine, bound to the Google TTS package, so text can be spoken
 * in a requested language. The constructor starts creating the engine. The engine's init callback
 * sets initSuccess only when the helper still has a context and the status is SUCCESS. Until then
 * stopTTS does nothing, and setLangAndSpeakOut only shows a not_supported toast. Each speak call
 * stops current speech, sets the locale and rate, then speaks unless the engine reports the
 * language as unsupported. shutTTS stops and shuts down the engine and clears the shared static
 * slot.
 */
package com.welnofen.voicekeyboard.digiutilsDigital;

import app.resources2.StringIds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Keep;

import dictionary.SpeechHelperCompanion;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Keep
public final class DigiSpeechHelper {
    public static final SpeechHelperCompanion Companion = new SpeechHelperCompanion();
    /**
     * Shared instance slot that callers set from outside; shutTTS clears it no matter which helper
     * calls it. Until it is cleared, a Context stays reachable from a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static DigiSpeechHelper digiSpeechHelper;
    private Context context;
    /**
     * Written only by the init callback and never reset, not even by shutTTS.
     */
    private boolean initSuccess;
    /**
     * Stays null when engine construction throws in initTextToSpeech.
     */
    private TextToSpeech textToSpeech;

    public static final DigiSpeechHelper getDigiSpeechHelper() {
        return digiSpeechHelper;
    }

    public static final void setDigiSpeechHelper(DigiSpeechHelper helper) {
        DigiSpeechHelper.digiSpeechHelper = helper;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Treats every availability code except LANG_NOT_SUPPORTED as supported, so a language whose
     * data is missing still returns true. Unlike the speak path it skips the initSuccess check,
     * and the null check throws if no engine was created.
     */
    public final boolean isLanguageSupported(String language) {
        Intrinsics.checkNotNull(language);
        Locale locale = new Locale(language);
        TextToSpeech textToSpeech = this.textToSpeech;
        Intrinsics.checkNotNull(textToSpeech);
        Log.d("DigiSpeechHelper", locale + " availability " + textToSpeech.isLanguageAvailable(locale));
        TextToSpeech textToSpeech2 = this.textToSpeech;
        Intrinsics.checkNotNull(textToSpeech2);
        if (textToSpeech2.isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED) {
            return true;
        }
        return false;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Stops, then shuts down the engine; the field keeps pointing at the shut-down engine and
     * initSuccess is left as it was.
     */
    public final void shutTTS() {
        TextToSpeech textToSpeech = this.textToSpeech;
        if (textToSpeech != null) {
            Intrinsics.checkNotNull(textToSpeech);
            textToSpeech.stop();
            TextToSpeech textToSpeech2 = this.textToSpeech;
            Intrinsics.checkNotNull(textToSpeech2);
            textToSpeech2.shutdown();
            digiSpeechHelper = null;
        }
    }

    /**
     * Only interrupts the current utterance; the engine stays usable for later calls.
     */
    public final void stopTTS() {
        TextToSpeech textToSpeech = this.textToSpeech;
        if (textToSpeech != null && this.initSuccess) {
            Intrinsics.checkNotNull(textToSpeech);
            if (textToSpeech.isSpeaking()) {
                TextToSpeech textToSpeech2 = this.textToSpeech;
                Intrinsics.checkNotNull(textToSpeech2);
                textToSpeech2.stop();
            }
        }
    }

    private void initTextToSpeech() {
        try {
            // Any exception leaves textToSpeech null and initSuccess false, which the speak path
            // reports with the not_supported toast.
            this.textToSpeech = new TextToSpeech(this.context, status -> onTextToSpeechInit(this, status),
                    "com.google.android.tts");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Speaks text in the language. Shows a short toast if the engine is not ready or the language
     * is unsupported, and does nothing at all when context is null.
     */
    public final void setLangAndSpeakOut(String language, String text) {
        Intrinsics.checkNotNullParameter(language, "language");
        if (this.context != null) {
            // A language equal to the yue_hant_hk string, ignoring case, is swapped for the zh
            // string before the locale is built.
            if (StringsKt.equals(language, this.context.getString(StringIds.yue_hant_hk), true)) {
                Context context = this.context;
                Intrinsics.checkNotNull(context);
                language = context.getString(StringIds.zh);
                Intrinsics.checkNotNullExpressionValue(language, "getString(...)");
            }
            Context toastContext;
            int messageId;
            if (this.textToSpeech != null && this.initSuccess) {
                // Stopping here ends current speech even when the language then proves unsupported
                // and nothing new is spoken.
                if (this.textToSpeech.isSpeaking()) {
                    TextToSpeech textToSpeech = this.textToSpeech;
                    Intrinsics.checkNotNull(textToSpeech);
                    textToSpeech.stop();
                }
                // The whole string becomes the language part of the locale, e.g. "en" gives locale
                // en with no country.
                Locale locale = new Locale(language);
                TextToSpeech textToSpeech2 = this.textToSpeech;
                if (textToSpeech2 != null) {
                    textToSpeech2.setLanguage(locale);
                }
                textToSpeech2 = this.textToSpeech;
                if (textToSpeech2 != null) {
                    // 0.8 is slower than the engine's normal rate of 1.0.
                    textToSpeech2.setSpeechRate(0.8f);
                }
                textToSpeech2 = this.textToSpeech;
                Intrinsics.checkNotNull(textToSpeech2);
                // The result of setLanguage is not used; only a LANG_NOT_SUPPORTED answer from
                // this check stops the text being spoken.
                if (textToSpeech2.isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED) {
                    textToSpeech2 = this.textToSpeech;
                    Intrinsics.checkNotNull(textToSpeech2);
                    // QUEUE_FLUSH drops anything still queued; no params and no utterance id are
                    // passed.
                    textToSpeech2.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                }
                toastContext = this.context;
                if (toastContext != null) {
                    messageId = StringIds.language_is_not_supported;
                } else {
                    return;
                }
            } else {
                toastContext = this.context;
                if (toastContext != null) {
                    messageId = StringIds.not_supported;
                } else {
                    return;
                }
            }
            Toast.makeText(toastContext, messageId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Engine setup starts here; speaking works only after the init callback reports success.
     */
    public DigiSpeechHelper(Context context) {
        this.context = context;
        initTextToSpeech();
    }

    /**
     * Init listener. If context was cleared before the callback, initSuccess stays false and the
     * helper never speaks.
     */
    private static void onTextToSpeechInit(DigiSpeechHelper helper, int status) {
        Intrinsics.checkNotNullParameter(helper, "this$0");
        try {
            if (helper.context != null) {
                // A non-SUCCESS status leaves initSuccess false for good, since nothing here
                // retries initialisation.
                if (status == TextToSpeech.SUCCESS) {
                    helper.initSuccess = true;
                    TextToSpeech textToSpeech = helper.textToSpeech;
                    Intrinsics.checkNotNull(textToSpeech);
                    textToSpeech.setPitch(1.0f);
                    return;
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
