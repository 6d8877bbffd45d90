/*
 * Hosts the keyboard service inside an ordinary activity so tests can tap its keys and read what
 * it types. The constructor builds an activity holding an EditText and hands both to start, which
 * binds the service to the field's input connection. start then moves the service's input view
 * into the activity. The static helpers take the service or a view directly, so StartKeyboard
 * reuses them with its own field.
 */
package app.keyboard.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital;

import org.robolectric.Robolectric;

/** The keyboard service on a text field, its input view in an activity window (the IME window can't show here). */
public final class KeyboardHost {
    public final EditText field;
    public final DigiKeyboardServiceDigital ime;

    /**
     * The field goes in first, so the keyboard's input view sits below it in the vertical layout.
     */
    public KeyboardHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        field = new EditText(activity);
        root.addView(field);
        activity.setContentView(root);
        ime = start(field, root);
        idle();
    }

    /** Starts the keyboard service for field and moves its input view into root, so that taps reach it. */
    public static DigiKeyboardServiceDigital start(EditText field, ViewGroup root) {
        // Only create() is run on the service controller; binding and input start are driven by
        // hand below.
        DigiKeyboardServiceDigital ime = Robolectric.buildService(DigiKeyboardServiceDigital.class).create().get();
        EditorInfo info = new EditorInfo();
        // The field fills info with its input type and options while creating the connection the
        // service will type into.
        InputConnection ic = field.onCreateInputConnection(info);
        // Binding and starting input through the InputMethod interface follows the calls the
        // system makes when a field gains focus.
        InputMethod im = (InputMethod) ime.onCreateInputMethodInterface();
        // The binding carries this process's uid and pid and a null connection token.
        im.bindInput(new InputBinding(ic, null, Process.myUid(), Process.myPid()));
        im.startInput(ic, info);
        // setInputView installs the created view under the service's own window, which is why it
        // has a parent below.
        ime.setInputView(ime.onCreateInputView());
        ime.onStartInputView(info, false);
        ((ViewGroup) ime.inputView.getParent()).removeView(ime.inputView);
        // The input view was first detached from the parent setInputView gave it; adding a view
        // that still has a parent throws IllegalStateException.
        root.addView(ime.inputView);
        return ime;
    }

    /** Taps the key with this code on the keyboard shown. */
    public void tapKey(int code) {
        // A missing key fails the test at once instead of leaving the text unchanged.
        if (!touchKey(ime, code)) {
            throw new AssertionError("no key " + code);
        }
        idle();
    }

    /** Touches down and up on the key with this code; false when the layout shown has none. */
    public static boolean touchKey(DigiKeyboardServiceDigital ime, int code) {
        // Keys are matched on their first code only, and the first match on the current layout
        // wins.
        for (Keyboard.Key key : ime.currentKeyboard.getKeys()) {
            if (key.codes[0] == code) {
                long now = SystemClock.uptimeMillis();
                // The touch lands at the key's centre; a key at x 0 with width 36 is touched at x
                // 18.
                float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
                ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up comes 40 ms of event time after the down, a short tap rather than a long
                // press.
                ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
                return true;
            }
        }
        return false;
    }

    /** Presses and releases a view (a hold-to-repeat button). */
    public static void press(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up share the same time at the view's top-left corner, so a hold-to-repeat
        // button acts once.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    public static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public String text() {
        return field.getText().toString();
    }
}
