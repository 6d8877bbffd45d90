// Stand-in for OneSignal's IDebugManager (com.onesignal:OneSignal, not served here): the SDK's
// log and alert levels.
package com.onesignal.debug;

public interface IDebugManager {
    LogLevel getLogLevel();

    void setLogLevel(LogLevel value);

    LogLevel getAlertLevel();

    void setAlertLevel(LogLevel value);
}
