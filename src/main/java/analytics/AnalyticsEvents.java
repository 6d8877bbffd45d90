/*
 * Holds the shared queue of event names. logEvent appends under the instance's lock, and
 * AnalyticsLog.flush drains the queue under that same lock.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics events. logEvent queues an event name; AnalyticsLog.flush writes the queue
 * out.
 */
public final class AnalyticsEvents {
    public static final AnalyticsEvents instance = new AnalyticsEvents();

    final List<String> pending = new ArrayList<>();

    private AnalyticsEvents() {
    }

    public synchronized void logEvent(String name) {
        pending.add(name);
    }
}
