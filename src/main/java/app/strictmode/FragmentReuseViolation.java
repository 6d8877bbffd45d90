/*
 * Concrete violation with no extra state; fragment and message go straight to
 * FragmentStrictModeViolation.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class FragmentReuseViolation extends FragmentStrictModeViolation {
    public FragmentReuseViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
