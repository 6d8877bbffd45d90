/*
 * Runnable that resets adLoading, not adPending, on its SolidThemeFragment. Every branch does the
 * same, so type changes nothing.
 */
package app.theme;

public final class SolidAdFlagResetRunnable implements Runnable {
    public final int type;
    public final SolidThemeFragment fragment;

    public SolidAdFlagResetRunnable(SolidThemeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0: {
                this.fragment.adLoading = false;
                return;
            }
            case 1: {
                this.fragment.adLoading = false;
                return;
            }
            default: {
                this.fragment.adLoading = false;
            }
        }
    }
}
