/*
 * Robolectric tests of the keyboard's emoji popup, driven through KeyboardHost by tapping key code
 * -999. The first test types two emoji from page 1 and deletes one with backspace. It then returns
 * to the letters and reopens the popup, which now starts on the recents page holding both. The
 * second test holds backspace over six emoji and advances the paused main looper to check that
 * repeats start only after a delay and stop on release.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.keyboard.view.KeyboardHost;
import java.time.Duration;

import keyboard.R;

@RunWith(RobolectricTestRunner.class)
public class EmojiPopupTest {
    @Test
    public void emojiKeyOpensPanelThatTypesEmojiRemembersRecentsDeletesAndReturns() {
        KeyboardHost host = new KeyboardHost();
        host.tapKey(-999);
        EmojiPopup popup = (EmojiPopup) shadowOf(host.ime.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // With no recents yet, the pager opens on page 1.
        assertEquals(1, popup.getEmojisPager().getCurrentItem());
        GridView people = (GridView) popup.getPagerAdapter().getPages().get(1).getRootView();
        // Grid items 0 and 2 are typed in click order.
        people.performItemClick(null, 0, 0);
        people.performItemClick(null, 2, 2);
        assertEquals("\uD83D\uDE00\uD83D\uDE04", host.text());

        View content = popup.getContentView();
        KeyboardHost.press(content.findViewById(R.id.emojis_backspace));
        assertEquals("\uD83D\uDE00", host.text());

        content.findViewById(R.id.emojis_tab_0_recents).performClick();
        content.findViewById(R.id.abc_keyboard).performClick();
        assertFalse(popup.isShowing());

        host.tapKey(-999);
        EmojiPopup again = (EmojiPopup) shadowOf(host.ime.getApplication()).getLatestPopupWindow();
        assertEquals(0, again.getEmojisPager().getCurrentItem());
        GridView recents = (GridView) again.getPagerAdapter().getPages().get(0).getRootView();
        // Backspace did not remove the deleted emoji from recents. The one typed second is item 0,
        // so the newest comes first.
        assertEquals(2, recents.getAdapter().getCount());
        assertEquals("\uD83D\uDE04", recents.getAdapter().getItem(0).toString());
    }

    @Test
    public void heldBackspaceRepeatsAfterASecondUntilReleased() {
        KeyboardHost host = new KeyboardHost();
        host.tapKey(-999);
        EmojiPopup popup = (EmojiPopup) shadowOf(host.ime.getApplication()).getLatestPopupWindow();
        GridView people = (GridView) popup.getPagerAdapter().getPages().get(1).getRootView();
        for (int i = 0; i < 6; i++) {
            people.performItemClick(null, i, i);
        }
        View backspace = popup.getContentView().findViewById(R.id.emojis_backspace);
        long now = SystemClock.uptimeMillis();
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Each emoji here is two UTF-16 chars, so six make 12. ACTION_DOWN deletes one at once,
        // leaving 10.
        assertEquals(5 * 2, host.text().length());
        // At 900 ms no repeat has fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(5 * 2, host.text().length());
        // Three deletions between 900 and 1250 ms fit a first repeat near 1000 ms followed by 100
        // ms steps at 1100 and 1200, leaving two emoji.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals(2 * 2, host.text().length());
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Another second of idling after ACTION_UP deletes nothing, so the release ended the
        // chain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2 * 2, host.text().length());
    }
}
