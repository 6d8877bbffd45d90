package androidx.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's small helpers that the code reaches under this name. */
public final class g0_2 {
    private g0_2() {
    }

    /** Runs block with the fragment's host activity, if the fragment is still attached to one. */
    public static void G(Fragment fragment, Function1<? super FragmentActivity, Unit> block) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && fragment.isAdded()) {
            block.invoke(activity);
        }
    }

    /** The text without surrounding blanks. */
    public static String e(String text) {
        return text.trim();
    }

    /** The text with its first letter in capitals. */
    public static String t(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
