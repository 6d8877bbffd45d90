package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.widget.GridView;
import android.widget.LinearLayout;

import com.welnofen.voicekeyboard.digiKeyboardServiceDigital.DigiKeyboardServiceDigital;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import keyboard.R;

@RunWith(RobolectricTestRunner.class)
public class EmojiPopupTest {
    @Test
    public void emojiKeyOpensPanelThatTypesEmojiRemembersRecentsDeletesAndReturns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        DigiKeyboardServiceDigital service = Robolectric.buildService(DigiKeyboardServiceDigital.class).create().get();
        EditorInfo info = new EditorInfo();
        InputConnection ic = field.onCreateInputConnection(info);
        InputMethod im = (InputMethod) service.onCreateInputMethodInterface();
        im.bindInput(new InputBinding(ic, null, Process.myUid(), Process.myPid()));
        im.startInput(ic, info);
        View input = service.onCreateInputView();
        service.setInputView(input);
        service.onStartInputView(info, false);
        ((ViewGroup) input.getParent()).removeView(input);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(field);
        root.addView(input, new LinearLayout.LayoutParams(-1, 600));
        activity.setContentView(root);

        service.handleKey(-999);
        EmojiPopup popup = (EmojiPopup) shadowOf(service.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(1, popup.getEmojisPager().getCurrentItem());
        GridView people = (GridView) popup.getPagerAdapter().getPages().get(1).getRootView();
        people.performItemClick(null, 0, 0);
        people.performItemClick(null, 2, 2);
        assertEquals("\uD83D\uDE00\uD83D\uDE04", field.getText().toString());

        View content = popup.getContentView();
        long t = SystemClock.uptimeMillis();
        View backspace = content.findViewById(R.id.emojis_backspace);
        backspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        backspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\uD83D\uDE00", field.getText().toString());

        content.findViewById(R.id.emojis_tab_0_recents).performClick();
        content.findViewById(R.id.abc_keyboard).performClick();
        assertFalse(popup.isShowing());

        service.handleKey(-999);
        EmojiPopup again = (EmojiPopup) shadowOf(service.getApplication()).getLatestPopupWindow();
        assertEquals(0, again.getEmojisPager().getCurrentItem());
        GridView recents = (GridView) again.getPagerAdapter().getPages().get(0).getRootView();
        assertEquals(2, recents.getAdapter().getCount());
        assertEquals("\uD83D\uDE04", recents.getAdapter().getItem(0).toString());
    }
}
