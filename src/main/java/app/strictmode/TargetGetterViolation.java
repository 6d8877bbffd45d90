/*
 * Violation whose message names the target fragment when type is 1 and the target request code
 * otherwise; it passes 1 as the discarded type.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

public final class TargetGetterViolation extends FragmentGetterViolation {
    public TargetGetterViolation(Fragment fragment, int type) {
        super(1, checkFragment(fragment), type != 1 ? "Attempting to get target request code from fragment " + fragment : "Attempting to get target fragment from fragment " + fragment);
    }
}
