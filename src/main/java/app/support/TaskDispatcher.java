package app.support;

import androidx.activity.result.ActivityResultCallback;

import androidx.core.graphics.Insets;

import androidx.core.view.OnApplyWindowInsetsListener;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared callback implementation; {@code kind} selects which behaviour each callback runs.
 */
public final class TaskDispatcher implements OnApplyWindowInsetsListener, ActivityResultCallback, OnSuccessListener {

    /**
     * Fixed at construction. Every callback switches on it, and a value a switch does not list
     * runs that switch's default branch. Kinds 8 to 18 are padding listeners; kind
     * 12 is the keyboard-setup result callback.
     */
    public final int kind;

    public TaskDispatcher(int n) {
        this.kind = n;
    }

    @Override
    public void onActivityResult(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "result");
    }

    @Override
    public void onSuccess(Object obj) {
        // Logs only; the result is ignored for every kind.
        Log.d("MyFirebaseMsgService", "Subscribed to release Topic");
    }

    /**
     * Every listed kind does the same thing, for the activity named by its kind. Kind 12 and any
     * other unlisted value take the default branch.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int k = this.kind;
        switch (k) {
            case 8:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(f, "getInsets(...)");
                // Fields a to d go to setPadding's left, top, right, bottom in that order, so the
                // view is padded by exactly the system-bar insets.
                view.setPadding(f.left, f.top, f.right, f.bottom);
                // The insets are returned unchanged; the padding is the only effect.
                return insets;
            case 9:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f2 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(f2, "getInsets(...)");
                view.setPadding(f2.left, f2.top, f2.right, f2.bottom);
                return insets;
            case 10:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f3 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(f3, "getInsets(...)");
                view.setPadding(f3.left, f3.top, f3.right, f3.bottom);
                return insets;
            case 11:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f4 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(f4, "getInsets(...)");
                view.setPadding(f4.left, f4.top, f4.right, f4.bottom);
                return insets;
            case 13:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f7 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(f7, "getInsets(...)");
                view.setPadding(f7.left, f7.top, f7.right, f7.bottom);
                return insets;
            case 14:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f8 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(f8, "getInsets(...)");
                view.setPadding(f8.left, f8.top, f8.right, f8.bottom);
                return insets;
            case 15:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f9 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(f9, "getInsets(...)");
                view.setPadding(f9.left, f9.top, f9.right, f9.bottom);
                return insets;
            case 16:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f10 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(f10, "getInsets(...)");
                view.setPadding(f10.left, f10.top, f10.right, f10.bottom);
                return insets;
            case 17:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f11 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(f11, "getInsets(...)");
                view.setPadding(f11.left, f11.top, f11.right, f11.bottom);
                return insets;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f5 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(f5, "getInsets(...)");
                view.setPadding(f5.left, f5.top, f5.right, f5.bottom);
                return insets;
        }
    }
}
