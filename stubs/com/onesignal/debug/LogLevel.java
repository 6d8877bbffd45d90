// Stand-in for OneSignal's LogLevel (com.onesignal:OneSignal, not served here).
package com.onesignal.debug;

public enum LogLevel {
    NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
}
