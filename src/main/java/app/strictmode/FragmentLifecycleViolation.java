/*
 * Concrete strict-mode violation that just forwards its fragment and message to
 * FragmentStrictModeViolation.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class FragmentLifecycleViolation extends FragmentStrictModeViolation {
    public FragmentLifecycleViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
