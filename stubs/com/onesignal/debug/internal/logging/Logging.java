// Stand-in for OneSignal's internal Logging (com.onesignal:OneSignal, not served here): keeps the
// process-wide log level and visual (alert) level.
package com.onesignal.debug.internal.logging;

import com.onesignal.debug.LogLevel;

/**
 * Only keeps the two levels; OneSignal's Logging also writes the log messages themselves.
 */
public final class Logging {
    private static LogLevel logLevel = LogLevel.WARN;
    private static LogLevel visualLogLevel = LogLevel.NONE;

    private Logging() {
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LogLevel value) {
        logLevel = value;
    }

    public static LogLevel getVisualLogLevel() {
        return visualLogLevel;
    }

    public static void setVisualLogLevel(LogLevel value) {
        visualLogLevel = value;
    }
}
