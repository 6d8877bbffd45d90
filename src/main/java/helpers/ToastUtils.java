/*
 * Static helpers that the screens call directly; the only state they keep is lastClickTime. The
 * two keyboard checks read the system's input method state on every call, so their answers follow
 * changes the user makes in the system settings.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.theme.ThemeSelectClickListener;

import kotlin.jvm.functions.Function1;

/**
 * Small UI helpers shared by the screens: toasts, sharing, the keyboard-setup checks and a
 * click listener that ignores repeated taps.
 */
public final class ToastUtils {
    /** When the last throttled click ran (elapsedRealtime), shared by the throttled listeners. */
    public static long lastClickTime;

    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        // A null context, such as a detached fragment gives, shows nothing instead of failing.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Fragment fragment, String message) {
        showToast(fragment.getContext(), message);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token that the hide
            // call needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Opens the system share sheet for plain text. */
    public static void shareText(Activity activity, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser opens every time, even when the user has set a default app for sharing.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void showInternetCheck(Activity activity) {
        showToast(activity, "Please check your internet connection");
    }

    /** Opens this app's page in the system settings, where a denied permission can be granted. */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // Needed because the context may be something other than an activity, and a non-activity
        // context can't start an activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** True when this app's keyboard is enabled in the system's input method list. */
    public static boolean isKeyboardEnabled(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Matches by package name only, so any input method from this package counts. An empty
        // list gives false.
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** True when this app's keyboard is the current (default) input method. */
    public static boolean isKeyboardSelected(Context context) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting holds "package/class", and the slash stops a longer package name from
        // matching. With the package "a.b", the value "a.b/.Ime" matches but "a.bc/.Ime" doesn't.
        // An unset value gives null, and so false.
        return current != null && current.startsWith(context.getPackageName() + "/");
    }

    /** Runs onClick for a tap, ignoring taps within 500 ms of the last one (ThemeSelectClickListener's default). */
    public static void setSafeClickListener(View view, String tag, Function1<? super View, ?> onClick) {
        view.setOnClickListener(new ThemeSelectClickListener(tag, onClick, view, 3));
    }
}
