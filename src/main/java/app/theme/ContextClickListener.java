/*
 * Click handler that points BottomSheetHolder at the stored activity, makes sure the shared holder
 * exists, and closes its dialog. It keeps no state of its own between clicks. The shared state
 * lives in BottomSheetHolder's static fields, which every click overwrites.
 */
package app.theme;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.handlers.BottomSheetHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the open sheet (BottomSheetHolder) for the stored activity. Every type value, including
 * values outside 0 to 7, takes the same steps. type changes only the parameter name reported when activity is
 * null.
 */
public final class ContextClickListener implements View.OnClickListener {
    /**
     * Selects only the name shown in the null-check error: cases 0 to 2 report "$mContext", and
     * every other value reports "$myContext".
     */
    public final int type;
    public final FragmentActivity activity;

    public ContextClickListener(FragmentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(this.type) {
            case 0: {
                // Throws before any static field is touched when activity is null, so a failed
                // click leaves BottomSheetHolder unchanged.
                Intrinsics.checkNotNullParameter(this.activity, "\u0024mContext");
                // Set first so the holder works with this click's activity; the previous activity
                // is replaced without any check.
                BottomSheetHolder.activity = this.activity;
                // Reuses the existing BottomSheetHolder or creates one on the first click. Clicks arrive
                // on the main thread, so this create-once check is not raced by other clicks.
                BottomSheetHolder holder = BottomSheetHolder.instance == null ? new BottomSheetHolder() : BottomSheetHolder.instance;
                // Written back even when unchanged, so from this line on instance is not null
                // within this call.
                BottomSheetHolder.instance = holder;
                // Static call made only once both activity and instance are set.
                BottomSheetHolder.dismissDialog();
                return;
            }
            // Same steps as case 0, including the "$mContext" name.
            case 1: {
                Intrinsics.checkNotNullParameter(this.activity, "\u0024mContext");
                BottomSheetHolder.activity = this.activity;
                BottomSheetHolder holder = BottomSheetHolder.instance == null ? new BottomSheetHolder() : BottomSheetHolder.instance;
                BottomSheetHolder.instance = holder;
                BottomSheetHolder.dismissDialog();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.activity, "\u0024mContext");
                BottomSheetHolder.activity = this.activity;
                BottomSheetHolder holder = BottomSheetHolder.instance == null ? new BottomSheetHolder() : BottomSheetHolder.instance;
                BottomSheetHolder.instance = holder;
                BottomSheetHolder.dismissDialog();
                return;
            }
            // From here on the null-check error names "$myContext"; the steps are otherwise those
            // of case 0.
            case 3: {
                Intrinsics.checkNotNullParameter(this.activity, "\u0024myContext");
                BottomSheetHolder.activity = this.activity;
                BottomSheetHolder holder = BottomSheetHolder.instance == null ? new BottomSheetHolder() : BottomSheetHolder.instance;
                BottomSheetHolder.instance = holder;
                BottomSheetHolder.dismissDialog();
                return;
            }
            // Cases 4 to 7 repeat case 3 exactly.
            case 4: {
                Intrinsics.checkNotNullParameter(this.activity, "\u0024myContext");
                BottomSheetHolder.activity = this.activity;
                BottomSheetHolder holder = BottomSheetHolder.instance == null ? new BottomSheetHolder() : BottomSheetHolder.instance;
                BottomSheetHolder.instance = holder;
                BottomSheetHolder.dismissDialog();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(this.activity, "\u0024myContext");
                BottomSheetHolder.activity = this.activity;
                BottomSheetHolder holder = BottomSheetHolder.instance == null ? new BottomSheetHolder() : BottomSheetHolder.instance;
                BottomSheetHolder.instance = holder;
                BottomSheetHolder.dismissDialog();
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(this.activity, "\u0024myContext");
                BottomSheetHolder.activity = this.activity;
                BottomSheetHolder holder = BottomSheetHolder.instance == null ? new BottomSheetHolder() : BottomSheetHolder.instance;
                BottomSheetHolder.instance = holder;
                BottomSheetHolder.dismissDialog();
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(this.activity, "\u0024myContext");
                BottomSheetHolder.activity = this.activity;
                BottomSheetHolder holder = BottomSheetHolder.instance == null ? new BottomSheetHolder() : BottomSheetHolder.instance;
                BottomSheetHolder.instance = holder;
                BottomSheetHolder.dismissDialog();
                return;
            }
        }

        // Reached for negative values and values above 7, with the same steps and error name as
        // cases 3 to 7.
        Intrinsics.checkNotNullParameter(this.activity, "\u0024myContext");
        BottomSheetHolder.activity = this.activity;
        BottomSheetHolder holder = BottomSheetHolder.instance == null ? new BottomSheetHolder() : BottomSheetHolder.instance;
        BottomSheetHolder.instance = holder;
        BottomSheetHolder.dismissDialog();
    }
}
