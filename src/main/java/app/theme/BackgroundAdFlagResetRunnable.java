/*
 * Wraps the reset of the adLoading flag in a Runnable, so it can be posted and run later. The
 * fragment reference is captured when the object is built, so the field is written on that same
 * fragment whenever run executes.
 */
package app.theme;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears BackgroundThemeFragment.adLoading. Every type value has the same effect.
 */
public final class BackgroundAdFlagResetRunnable implements Runnable {
    public final int type;
    public final BackgroundThemeFragment fragment;

    public BackgroundAdFlagResetRunnable(BackgroundThemeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0: {
                // Throws NullPointerException if fragment is null, before adLoading is written.
                Intrinsics.checkNotNullParameter(this.fragment, "this\u00240");
                this.fragment.adLoading = false;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this\u00240");
                this.fragment.adLoading = false;
            }
        }
    }
}
