/*
 * Runnable that sets adPending to false on its GradientThemeFragment. All three branches do the
 * same, so any type value, in or out of 0 and 1, gives the same result.
 */
package app.theme;

public final class GradientAdFlagResetRunnable implements Runnable {
    public final int type;
    public final GradientThemeFragment fragment;

    public GradientAdFlagResetRunnable(GradientThemeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0: {
                this.fragment.adPending = false;
                return;
            }
            case 1: {
                this.fragment.adPending = false;
                return;
            }
            default: {
                this.fragment.adPending = false;
            }
        }
    }
}
