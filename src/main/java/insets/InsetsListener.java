/*
 * One object serves as both insets listener and result callback. Every kind behaves the same here,
 * and kind is only stored.
 */
package insets;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The screens' insets listener, the app's part of app.support.TaskDispatcher (kinds 8 to 18): it
 * pads a screen's root by the system bars' insets and hands the insets on unchanged. As the
 * keyboard-setup result callback (kind 12) it ignores the result, as TaskDispatcher does.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener, ActivityResultCallback {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // setPadding replaces all four paddings, so any padding the root had before is lost.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
