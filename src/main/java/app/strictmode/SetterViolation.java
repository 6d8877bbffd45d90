/*
 * Concrete violation that forwards type, fragment and message unchanged to
 * FragmentGetterViolation, which drops type.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class SetterViolation extends FragmentGetterViolation {
    public SetterViolation(int type, Fragment fragment, String message) {
        super(type, fragment, message);
    }
}
