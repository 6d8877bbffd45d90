package analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics events. logEvent queues an event name; ArrayHelper.flush writes the queue
 * out.
 */
public final class HelperHolder {
    public static final HelperHolder instance = new HelperHolder();

    final List<String> pending = new ArrayList<>();

    private HelperHolder() {
    }

    public synchronized void logEvent(String name) {
        pending.add(name);
    }
}
