package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The theme preferences store (smallest form, until the app-core one lands).
 */
public final class AdManager {
    private static AdManager instance;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;

    private AdManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("theme_preferences", Context.MODE_PRIVATE);
        preferences = prefs;
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public int themeIndex() {
        return prefs.getInt("selected_theme", 0);
    }
}
