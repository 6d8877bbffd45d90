/*
 * Unchecked exception that carries the offending Fragment in a public final field; construction
 * throws if the fragment is null, after the message has been passed up.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentStrictModeViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentStrictModeViolation(Fragment fragment, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
