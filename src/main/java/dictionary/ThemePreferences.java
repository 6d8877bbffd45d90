package dictionary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store (theme, language and onboarding choices), one per process. The
 * keyboard, the screens and the view models all read and write through it. prefs, preferences,
 * store and sharedPreferences are the same SharedPreferences, under the names its callers use.
 */
public final class ThemePreferences {
    private static ThemePreferences instance;
    private final Context context;

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences store;
    public final SharedPreferences sharedPreferences;

    private ThemePreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        preferences = prefs;
        store = prefs;
        sharedPreferences = prefs;
    }

    public static synchronized ThemePreferences getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ThemePreferences(context.getApplicationContext());
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Same as putBoolean; the onboarding screens call it this way. */
    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /** Index of the theme the user applied last, within its tab (solid, gradient or background). */
    public int selectedThemeId() {
        return prefs.getInt("selected_theme", 0);
    }

    public int themeIndex() {
        return selectedThemeId();
    }
}
