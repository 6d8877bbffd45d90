/*
 * Violation whose message says get for any type except 1, which says set; it always passes 0 as
 * the discarded type.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class RetainInstanceViolation extends FragmentGetterViolation {
    public RetainInstanceViolation(Fragment fragment, int type) {
        super(0, checkFragment(fragment), type != 1 ? "Attempting to get retain instance for fragment " + fragment : "Attempting to set retain instance for fragment " + fragment);
    }
}
