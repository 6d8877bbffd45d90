/*
 * One listener class serves two keys, chosen by action: ABC dismisses the popup, and any other
 * action sends a delete key to the keyboard service.
 */
package app.emoji;

import android.inputmethodservice.Keyboard;
import android.view.View;

import input.KeyboardServiceLink;

/**
 * Click listener of the emoji panel's keys: 0 is ABC (back to the letters), 1 is backspace.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final EmojiPopup popup;
    public final int action;

    public PopupClickListener(EmojiPopup popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            popup.dismiss();
            return;
        }
        // Backspace does nothing while the popup has no click handler.
        KeyboardServiceLink clickHandler = popup.getClickHandler();
        if (clickHandler != null) {
            clickHandler.service.handleKey(Keyboard.KEYCODE_DELETE);
        }
    }
}
