// Stand-in for Google Mobile Ads: what the stand-in's loads and full-screen ads share (no network).
// A load answers once, on the main looper, with a plain ad, or with "no fill" while
// AdRequest.standInFailLoads is set. A full-screen ad is a dialog closed by its button or by back.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StandInAds {
    public static final String HEADLINE = "Test ad";
    public static final String BODY = "A placeholder ad from the stand-in.";
    public static final String CALL_TO_ACTION = "Open";
    public static final String CLOSE = "Close ad";

    private StandInAds() {}

    /** Answers a load later on the main looper: onLoaded, or onFailed with "no fill". */
    public static void answer(Runnable onLoaded, final Failure onFailed) {
        final boolean fail = AdRequest.standInFailLoads;
        // Answers on the next main-looper turn without any network, where the real SDK waits on
        // the server; the fail switch is read at request time, not at answer time.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) onFailed.onFailed(LoadAdError.noFill());
            else onLoaded.run();
        });
    }

    public interface Failure {
        void onFailed(LoadAdError error);
    }

    public static Drawable placeholder(int color) {
        return new ColorDrawable(color);
    }

    /** Shows a full-screen ad over the activity; its dismissal is reported to the callback. */
    public static void showFullScreen(Activity activity, FullScreenContentCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(
                    new AdError(1, "The ad can not be shown when app is not in foreground.", "com.google.android.gms.ads"));
            return;
        }
        // Shown as a Dialog over the given activity, whereas Google Mobile Ads shows full-screen
        // ads in an activity of its own.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        TextView headline = new TextView(activity);
        headline.setText(HEADLINE);
        headline.setTextColor(Color.WHITE);
        headline.setTextSize(24);
        root.addView(headline);
        Button close = new Button(activity);
        close.setText(CLOSE);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /** A full-screen ad (interstitial, app-open): its content callback, and show() as the dialog above. */
    public abstract static class FullScreenAd {
        private FullScreenContentCallback callback;

        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public void show(Activity activity) {
            showFullScreen(activity, callback);
        }
    }
}
