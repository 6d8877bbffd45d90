package app.support;

import com.google.firebase.inject.Provider;

import android.content.Context;

import java.util.HashMap;

/**
 * Holds a map of entries together with the store it was created with.
 */
public final class CacheHolder {

    /**
     * entries starts empty; this class never adds to it.
     */
    public final HashMap entries = new HashMap();
    public final Provider store;

    public CacheHolder(Context context, Provider store) {
        this.store = store;
    }
}
