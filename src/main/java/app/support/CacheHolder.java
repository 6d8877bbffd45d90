package app.support;

import V2.c_2;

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
    public final c_2 store;

    public CacheHolder(Context context, c_2 store) {
        this.store = store;
    }
}
