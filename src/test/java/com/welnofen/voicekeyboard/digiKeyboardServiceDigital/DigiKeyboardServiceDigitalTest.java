/*
 * Tests the keyboard service by typing into a real EditText. start builds an activity with one
 * field and starts the service for that field, with the service's input view inside the same
 * layout, and records every editor action the field reports. key finds a key by its first code in
 * whichever keyboard is loaded. press sends a down and an up at the key's centre and advances the
 * main looper between them, so long presses and key repeat run on the looper's clock. Preferences
 * are cleared before each test, and tests that change them write before start so the service reads
 * them when it starts.
 */
package com.welnofen.voicekeyboard.digiKeyboardServiceDigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.Vibrator;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dictionary.ThemePreferences;
import app.keyboard.view.CandidateView;
import app.keyboard.view.KeyboardHost;
import app.resources2.XmlIds;

@RunWith(RobolectricTestRunner.class)
public class DigiKeyboardServiceDigitalTest {
    private LinearLayout root;
    private EditText field;
    private DigiKeyboardServiceDigital ime;
    private final List<Integer> actions = new ArrayList<>();

    @Before
    public void clearPrefs() {
        // commit writes synchronously, so the cleared values are in place before the service
        // starts. The store is reached through getInstance and could still hold values an earlier
        // test wrote.
        ThemePreferences.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences.edit().clear().commit();
    }

    /** Starts the keyboard for a text field, its input view moved into an activity so that taps reach it. */
    private void start(int inputType, int imeOptions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        field = new EditText(activity);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        // The lambda returns the result of add, which is always true, so every action counts as
        // handled.
        field.setOnEditorActionListener((v, action, event) -> actions.add(action));
        root.addView(field);
        activity.setContentView(root);
        ime = KeyboardHost.start(field, root);
        // Runs the work that starting the service posted to the main looper, so the keyboard is
        // ready before the first key lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Keyboard.Key key(int code) {
        for (Keyboard.Key key : ime.currentKeyboard.getKeys()) {
            // Only the first code is compared, and only keys of the current keyboard are searched.
            // After a switch, the same code may find a different key or none.
            if (key.codes[0] == code) return key;
        }
        throw new AssertionError("no key " + code);
    }

    private void tap(int... codes) {
        for (int code : codes) {
            press(code, 0);
        }
    }

    private void press(int code, long millis) {
        Keyboard.Key key = key(code);
        long now = SystemClock.uptimeMillis();
        // Touching the key's centre keeps the touch inside the key whatever its size.
        float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
        ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // While the key is held, the looper runs for millis, which fires any long-press and repeat
        // messages the view has posted. With 0, no delayed message runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The up event is dated 40 ms after the hold ends, so even a tap has a nonzero press time.
        ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + millis + 40, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text() {
        return field.getText().toString();
    }

    private void waitForWordList() throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, until the word list answers
        // for hel. On time-out it returns quietly and the asserts that follow fail.
        for (int i = 0; i < 500 && ime.dictionary.complete("hel").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typesWordThroughKeyPresses() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        tap('h', 'e', 'l', 'l', 'o', ' ');
        assertEquals("hello ", text());
    }

    @Test
    public void longPressTypesTheHintAndHeldDeleteRepeats() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        // Held for a second, the long press types the key's other character instead of q, as the
        // expected 1abc shows.
        press('q', 1000);
        tap('a', 'b', 'c');
        assertEquals("1abc", text());
        // Held for a second, delete repeats until all four characters are gone.
        press(-5, 1000);
        assertEquals("", text());
    }

    @Test
    public void keysFollowTheGoField() {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_GO);
        // The enter key takes its label from the field's Go action.
        assertEquals("Go", key(10).label.toString());
        tap(-1, 'H');
        assertEquals("H", text());
        assertEquals(XmlIds.digiqwertydigieng, ime.currentXml);
        // After these taps, caps lock must be on and both letters must come out as capitals.
        tap(-1, -11, 'A', 'B');
        assertTrue(ime.capsLock);
        tap(-12, ' ', -200, '1', -1);
        assertEquals(XmlIds.digisymbolsdigieng2, ime.currentXml);
        // The two character keys type one character each and delete removes the second, so one
        // character follows the 1 before the space.
        tap(-15, -2, 0x0634, 0x0633, -5, 32);
        assertEquals("HAB 1ش ", text());
        assertEquals(2, ime.keyboardType);
        // In a single-line field, enter sends the field's action and types nothing.
        tap(10);
        assertEquals(List.of(EditorInfo.IME_ACTION_GO), actions);
    }

    @Test
    public void enterTypesNewLineInMultiLineField() {
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_NONE);
        // In a multi-line field, enter has an icon and no label.
        assertNull(key(10).label);
        assertNotNull(key(10).icon);
        assertNotNull(key(-999).icon);
        // Types a, a line break and b; the two deletes then remove b and the line break, leaving
        // a.
        tap('a', 10, 'b', -5, -5);
        assertEquals("a", text());
        assertTrue(actions.isEmpty());
    }

    @Test
    public void suggestionTapReplacesTypedWord() throws InterruptedException {
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        waitForWordList();
        tap('h', 'e', 'l');
        CandidateView strip = ime.candidateView;
        int index = strip.suggestions.indexOf("hello");
        // The check is above zero, not at least zero, so hello must be offered but not in the
        // first position.
        assertTrue(index > 0);
        // drawCandidates runs with no canvas before itemOffsets is read. The tap lands 30 px into
        // hello's item.
        strip.drawCandidates(null);
        float x = strip.itemOffsets[index] + 30;
        strip.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        strip.drawCandidates(null);
        strip.onTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, x, 10, 0));
        // The typed hel is replaced by the whole word followed by a space.
        assertEquals("hello ", text());
    }

    @Test
    public void predictionOffHidesTheStrip() throws InterruptedException {
        ThemePreferences.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences.edit().putBoolean("prefPrediction", false).commit();
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        waitForWordList();
        tap('h', 'e', 'l');
        // With prediction off, the strip is hidden and holds no words, even for a prefix the list
        // knows.
        assertEquals(View.GONE, ime.candidateView.getVisibility());
        assertTrue(ime.candidateView.suggestions.isEmpty());
    }

    @Test
    public void settingsSwitchesReachTheKeys() throws InterruptedException {
        ThemePreferences.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences.edit().putBoolean("prefKeyPreview", false)
                .putBoolean("prefVibrate", true).putBoolean("prefAutoComplate", true).commit();
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        waitForWordList();
        assertFalse(ime.keyboardView.isPreviewEnabled());
        tap('h', 'e', 'l', ' ');
        // With auto-complete on, the space turns the typed hel into hello.
        assertEquals("hello ", text());
        // With vibration on, a key press asks the vibrator for 30 ms.
        assertEquals(30, shadowOf((Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void themeFromPreferencesShows() {
        ThemePreferences store = ThemePreferences.getInstance(RuntimeEnvironment.getApplication());
        store.sharedPreferences.edit().putInt("selected_theme", 5).commit();
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        // Theme 5 gives the keyboard view a plain colour taken from resources.
        assertEquals(ime.getColor(com.welnofen.voicekeyboard.R.color.t6bb), ((ColorDrawable) ime.keyboardView.getBackground()).getColor());
        store.sharedPreferences.edit().putString("selected_theme_fragment", "GradientThemeFragment").commit();
        // Calling the start hook again, as on a restart, makes the service apply the theme
        // preferences anew.
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), true);
        assertTrue(ime.keyboardView.getBackground() instanceof GradientDrawable);
    }
}
