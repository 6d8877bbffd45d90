/*
 * Violation raised when a fragment is added to a container. The three-argument constructor picks
 * its message from type, and the two-argument one takes a ready message.
 */
package app.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTagViolation extends FragmentStrictModeViolation {
    public FragmentTagViolation(Fragment fragment, ViewGroup container, int type) {
        // type 1 uses buildMessage, which also null-checks container. Any other type uses the
        // <fragment> tag text, where a null container simply prints as null.
        super(fragment, type != 1 ? "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container : buildMessage(fragment, container));
    }

    public FragmentTagViolation(Fragment fragment, String message) {
        super(fragment, message);
    }

    private static String buildMessage(Fragment fragment, ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        return "Attempting to add fragment " + fragment + " to container " + container + " which is not a " + "FragmentContainerView";
    }
}
