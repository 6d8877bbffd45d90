/*
 * Runs the keyboard service against an EditText in a plain activity and prints what it shows,
 * driven entirely by system properties. keyboard() builds the field and attaches the service
 * through KeyboardHost.start, storing it in ime. It then taps keys, picks a suggestion, drives any
 * popup through popups() and prints the layout through printKeys(). Those helpers read ime, so
 * they run only after that start. Every step ends with idle, which moves the main looper's clock
 * and also sleeps in real time so work on other threads can finish.
 */
package com.welnofen.voicekeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital;

import app.emoji.EmojiPopup;
import app.keyboard.view.KeyboardHost;
import app.keyboard.view.VoicePopup;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command's keyboard form (README): mvn -B -o test -Dtest=StartKeyboard -Dstart=keyboard
 * Starts the keyboard service for a text field in an activity, prints the keys, types
 * -Dstart.keys (comma separated: a single character taps its key, a number taps that key code,
 * e.g. h,e,l,-1,L,32), taps suggestion -Dstart.pick (an index) and prints the field and the
 * suggestion strip. -Dstart.field=text|email|number and -Dstart.action=go|search|send|next|done
 * choose the field. The theme and the settings switches come from the app form's preferences
 * (StartScreen's saved state). Where native graphics load, writes target/start/keyboard.png.
 */
@RunWith(StartScreen.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartKeyboard {
    /**
     * Set once in keyboard() and read by tap, popups and printKeys.
     */
    private DigiKeyboardServiceDigital ime;

    @Test
    public void keyboard() throws Exception {
        // Ordinary test runs skip this test unless -Dstart=keyboard is set.
        Assume.assumeTrue("keyboard".equals(System.getProperty("start")));
        // The app form's preferences (theme, settings switches), when it ran before.
        StartScreen.restoreState();
        // visible() attaches the window, so the field and keyboard are laid out and can be drawn.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText field = new EditText(activity);
        String kind = System.getProperty("start.field", "text");
        // "number" gives a numeric field and "email" a text field with the email-address
        // variation; any other value gives plain text.
        field.setInputType(kind.equals("number") ? InputType.TYPE_CLASS_NUMBER : kind.equals("email")
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_TEXT);
        // A name's index is its EditorInfo IME_ACTION value: unspecified 0, none 1, go 2, search
        // 3, send 4, next 5, done 6.
        List<String> actions = List.of("", "none", "go", "search", "send", "next", "done");
        // "send" gives 4; an unknown name gives -1, which is clamped to 0.
        field.setImeOptions(Math.max(0, actions.indexOf(System.getProperty("start.action", "done"))));
        field.setOnEditorActionListener((v, action, event) -> {
            System.out.println("editor action: " + actions.get(action));
            return true;
        });
        root.addView(field);
        activity.setContentView(root);

        // The IME's own window can't be shown under Robolectric: its input view goes into the activity.
        ime = KeyboardHost.start(field, root);
        // Two hundred ms let the service finish what it posted while starting.
        idle(200);

        String speech = System.getProperty("start.speech", "");
        // With speech to feed, the microphone permission is granted so the voice key opens its
        // popup instead of the permission screen.
        if (!speech.isEmpty()) {
            shadowOf(activity.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        }
        String keys = System.getProperty("start.keys", "");
        for (String token : keys.isEmpty() ? new String[0] : keys.split(",")) {
            // A one-character token taps the key whose code is that character's code, so "h" taps
            // 104 and "5" taps 53; longer tokens are trimmed and parsed, so "-1" taps code -1.
            tap(token.length() == 1 ? token.charAt(0) : Integer.parseInt(token.trim()));
        }
        String pick = System.getProperty("start.pick", "");
        // A pick is tried only when the strip already holds a suggestion list.
        if (!pick.isEmpty() && ime.candidateView.suggestions != null) {
            // Polls in 10 ms steps, at most 300 times, until the dictionary completes "a", taken
            // here as the dictionary having loaded.
            for (int i = 0; i < 300 && ime.dictionary.complete("a").isEmpty(); i++) {
                idle(10);
            }
            // Suggestions are rebuilt once the dictionary answers.
            ime.updateSuggestions();
            int index = Integer.parseInt(pick);
            // The strip is drawn with no canvas before itemOffsets is read and again between down
            // and up. The touch lands 30 px right of the chosen item's offset, 10 px down.
            ime.candidateView.drawCandidates(null);
            float x = ime.candidateView.itemOffsets[index] + 30;
            ime.candidateView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
            ime.candidateView.drawCandidates(null);
            ime.candidateView.onTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, x, 10, 0));
            idle(100);
        }
        // Popups are handled before printing, so the printed keys and field show their effect.
        popups(speech);
        printKeys();
        System.out.println("suggestions: " + (ime.candidateView.isShown() ? ime.candidateView.suggestions : "(strip hidden)"));
        System.out.println("field: [" + field.getText() + "]");
        // Only with -Drobolectric.graphicsMode=NATIVE is the screenshot of field and keyboard
        // written.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start/keyboard.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + png.getPath());
        }
    }

    /**
     * Moves the simulated clock by millis, then sleeps 5 ms of real time so other threads can run.
     */
    private void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The real sleep lets work on other threads move on between looper steps.
        Thread.sleep(5);
    }

    private void tap(int code) throws InterruptedException {
        // Unlike KeyboardHost.tapKey, a missing key is printed and the run goes on.
        if (KeyboardHost.touchKey(ime, code)) {
            idle(50);
            return;
        }
        // The message names the missing code, and the next token is still tapped.
        System.out.println("no key " + code + " on this layout");
    }

    /**
     * The voice popup or emoji panel a key opened: -Dstart.speech is given as the recognizer's
     * result, then -Dstart.popup taps the popup's views by id name (dot, comma, space, back, eng;
     * emojis_tab_0_recents .. emojis_tab_5_punctuation, emojis_backspace, abc_keyboard) or, by
     * number, the emoji at that place on the panel's page.
     */
    private void popups(String speech) throws Exception {
        // An activity the keyboard started, such as the permission screen, is reported by short
        // class name.
        Intent started = shadowOf(ime.getApplication()).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started.getComponent().getShortClassName());
        }
        // When no popup window was opened, nothing more is done or printed.
        PopupWindow popup = shadowOf(ime.getApplication()).getLatestPopupWindow();
        if (popup == null) {
            return;
        }
        // The speech text is delivered only when a recognizer was created, as the single
        // recognition result.
        if (!speech.isEmpty() && ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null) {
            Bundle results = new Bundle();
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(speech)));
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
            idle(50);
        }
        String taps = System.getProperty("start.popup", "");
        for (String token : taps.isEmpty() ? new String[0] : taps.split(",")) {
            // A digits-only token clicks that position on the emoji panel's current page; on any
            // other popup the same token is looked up as an id name.
            if (token.matches("\\d+") && popup instanceof EmojiPopup) {
                EmojiPopup emoji = (EmojiPopup) popup;
                GridView page = (GridView) emoji.getPagerAdapter().getPages().get(emoji.getEmojisPager().getCurrentItem()).getRootView();
                page.performItemClick(null, Integer.parseInt(token), 0);
            } else {
                // The id name is resolved in the service's own package.
                View view = popup.getContentView().findViewById(ime.getResources().getIdentifier(token, "id", ime.getPackageName()));
                // Back and emoji backspace act on touch, so they get a down and up, and other
                // views get performClick.
                if (token.equals("back") || token.equals("emojis_backspace")) {
                    KeyboardHost.press(view); // held-to-repeat keys act on touch
                } else {
                    view.performClick();
                }
            }
            idle(50);
        }
        if (popup instanceof VoicePopup) {
            System.out.println("voice popup: " + (popup.isShowing() ? "open" : "closed") + ", language "
                    + ((VoicePopup) popup).getLanguageView().getText() + ", message [" + ((VoicePopup) popup).getMessageView().getText() + "]");
        } else if (popup instanceof EmojiPopup) {
            EmojiPopup emoji = (EmojiPopup) popup;
            System.out.println("emoji panel: " + (popup.isShowing() ? "open" : "closed") + ", page " + emoji.getEmojisPager().getCurrentItem()
                    + ", recents " + emoji.getRecentStore());
        }
        // Twenty rounds of 50 ms simulated time, each with 5 plus 45 ms of real sleep, give about
        // one second of real time.
        for (int i = 0; i < 20; i++) {
            // Glide loads the theme's icons and pictures off the main thread: a second of real time
            idle(50);
            Thread.sleep(45);
        }
        View content = popup.getContentView();
        // When the property is absent it counts as LEGACY, so the popup picture is written under
        // any other graphics mode while the popup shows and has width.
        if (popup.isShowing() && content.getWidth() > 0 && !"LEGACY".equals(System.getProperty("robolectric.graphicsMode", "LEGACY"))) {
            Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            content.draw(new Canvas(bitmap));
            File png = new File("target/start/popup.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("popup png: " + png.getPath());
        }
    }

    private void printKeys() {
        // Prints the keyboard type, the layout's resource entry name and a caps lock note.
        System.out.println("keyboard type " + ime.keyboardType + ", layout "
                + ime.getResources().getResourceEntryName(ime.currentXml) + (ime.capsLock ? ", caps lock" : ""));
        StringBuilder row = new StringBuilder();
        // Starting y at -1 means the first key never prints an empty row.
        int y = -1;
        for (Keyboard.Key key : ime.currentKeyboard.getKeys()) {
            // A new y starts a new row, so keys are grouped by their top edge in layout order.
            if (key.y != y && row.length() > 0) {
                System.out.println(row);
                row.setLength(0);
            }
            y = key.y;
            // Labelled keys print as their label; others print their first code, marked "icon"
            // when they carry one, e.g. "[-1 icon]".
            row.append(key.label != null ? "[" + key.label + "]" : "[" + key.codes[0] + (key.icon != null ? " icon" : "") + "]");
        }
        // The last row has no following key to flush it, so it is printed after the loop.
        System.out.println(row);
    }
}
