/*
 * Starts the whole app from its launcher intent under Robolectric, taps the given views, and saves
 * the resulting state for later runs. The test starts the translation and dictionary servers and
 * restores saved state. It then applies the requested keyboard state, launches and shows the front
 * activity, and runs it through the splash. Each tap is followed by a run, and the front activity
 * is re-read after every run, since a tap can change the activity in front. giveImeState writes
 * the input method list and default keyboard that the app sees from the system.
 */
package com.welnofen.voicekeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's app form (README): mvn -B -o test -Dtest=StartApp -Dstart=app
 * Launches the app from its manifest's launcher activity, runs through the splash and shows the
 * front screen. -Dstart.tap=id,id,... clicks those views in turn on the front screen;
 * -Dstart.ime=enabled or selected gives the system's keyboard state (the user enabled, or enabled
 * and picked, this app's keyboard); -Dstart.fresh forgets earlier runs.
 */
@RunWith(StartScreen.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void app() throws Exception {
        // Ordinary test runs skip this test unless -Dstart=app is set.
        Assume.assumeTrue("app".equals(System.getProperty("start")));
        // The stand-in servers the app's translation and dictionary calls go to.
        translation.TranslationServer.main(new String[0]);
        dictionaryserver.DictionaryServer.startForApp();
        // Saved state is restored before the keyboard state is set and the activity starts, so
        // launch sees earlier runs' preferences.
        StartScreen.restoreState();
        giveImeState(System.getProperty("start.ime", ""));
        // The launch intent comes from the manifest's launcher entry rather than a named class.
        Intent launcher = StartScreen.context().getPackageManager()
                .getLaunchIntentForPackage(StartScreen.context().getPackageName());
        Activity front = StartScreen.launch(launcher);
        StartScreen.show(front);
        // Six seconds of run covers the splash; run returns whichever activity is then in front.
        front = StartScreen.run(front, Duration.ofSeconds(6));
        String taps = System.getProperty("start.tap", "");
        // An empty property means no taps; otherwise each comma-separated id is trimmed, tapped,
        // and followed by three seconds of run.
        for (String id : taps.isEmpty() ? new String[0] : taps.split(",")) {
            StartScreen.tap(front, id.trim());
            front = StartScreen.run(front, Duration.ofSeconds(3));
        }
        StartScreen.show(front);
        // The saved state is what later runs of both start forms restore.
        StartScreen.saveState();
    }

    /** The keyboard state as Android gives it once the user has enabled (and picked) it. */
    static void giveImeState(String state) {
        // Without a state the system reports no keyboard enabled.
        if (state.isEmpty()) {
            return;
        }
        Context context = StartScreen.context();
        // The class name of the app's keyboard service, the same class KeyboardHost starts.
        String service = "com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital";
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both states enable exactly one input method: this app's service.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(context.getPackageName(), service, "Voice Keyboard", null)));
        // Any value containing "selected" also makes it the default keyboard, written as package
        // and service class joined by "/".
        if (state.contains("selected")) {
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                    context.getPackageName() + "/" + service);
        }
    }
}
