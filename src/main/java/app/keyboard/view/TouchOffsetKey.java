/*
 * Keyboard key whose hit test passes y minus 10 to the base test for the KEYCODE_CANCEL key only.
 * That key's touch area therefore sits 10 pixels lower than its drawn bounds.
 */
package app.keyboard.view;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

public final class TouchOffsetKey extends Keyboard.Key {
    public TouchOffsetKey(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
        super(res, parent, x, y, parser);
    }

    @Override
    public final boolean isInside(int x, int y) {
        return super.isInside(x, this.codes[0] == Keyboard.KEYCODE_CANCEL ? y - 10 : y);
    }
}
