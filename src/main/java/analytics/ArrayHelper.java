package analytics;

import android.util.Log;

/**
 * Writes the queued analytics events to the log, oldest first, and empties the queue.
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static void flush() {
        synchronized (HelperHolder.instance) {
            for (String event : HelperHolder.instance.pending) {
                Log.i("Analytics", event);
            }
            HelperHolder.instance.pending.clear();
        }
    }
}
