/*
 * Wraps one private preferences file for the whole process. getInstance builds the single instance
 * on the application context and rebuilds it only when the stored context differs from the
 * caller's application context. The put methods write with apply, and the getters read with fixed
 * defaults.
 */
package dictionary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store (theme, language and onboarding choices), one per process. The
 * keyboard, the screens and the view models all read and write through it.
 */
public final class ThemePreferences {
    private static ThemePreferences instance;
    private final Context context;

    public final SharedPreferences sharedPreferences;

    private ThemePreferences(Context context) {
        this.context = context;
        // The file name is the package name plus "_preferences", which is the same file the
        // platform's default shared preferences use, so values written either way are shared.
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads can't each build an instance at the same moment.
     */
    public static synchronized ThemePreferences getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ThemePreferences(context.getApplicationContext());
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after a put already sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /** Index of the theme the user applied last, within its tab (solid, gradient or background). */
    public int selectedThemeId() {
        // With no saved choice this is 0, the first theme of its tab.
        return sharedPreferences.getInt("selected_theme", 0);
    }
}
