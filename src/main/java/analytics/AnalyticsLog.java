/*
 * Drains the shared event queue into the log under the Analytics tag.
 */
package analytics;

import android.util.Log;

/**
 * Writes the queued analytics events to the log, oldest first, and empties the queue.
 */
public final class AnalyticsLog {
    private AnalyticsLog() {
    }

    public static void flush() {
        // Holding this lock stops logEvent from adding while the list is looped over and cleared,
        // so no event slips in between the two steps.
        synchronized (AnalyticsEvents.instance) {
            for (String event : AnalyticsEvents.instance.pending) {
                Log.i("Analytics", event);
            }
            AnalyticsEvents.instance.pending.clear();
        }
    }
}
