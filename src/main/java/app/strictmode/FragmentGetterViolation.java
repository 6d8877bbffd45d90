/*
 * Abstract violation base: the constructor ignores its int argument, null-checks the fragment
 * through checkFragment, and passes fragment and message to FragmentStrictModeViolation.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentGetterViolation extends FragmentStrictModeViolation {
    public FragmentGetterViolation(int type, Fragment fragment, String message) {
        super(checkFragment(fragment), message);
    }

    static Fragment checkFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment;
    }
}
