/*
 * Implements the OneSignal debug manager by forwarding every getter and setter to the static
 * Logging settings, so levels are global rather than per instance.
 */
package logging;

import com.onesignal.debug.IDebugManager;
import com.onesignal.debug.LogLevel;
import com.onesignal.debug.internal.logging.Logging;

public final class LogSettingsImpl implements IDebugManager {
    /**
     * Creating an instance resets the global levels to WARN for logging and NONE for visual
     * alerts, overwriting earlier values.
     */
    public LogSettingsImpl() {
        setLogLevel(LogLevel.WARN);
        setAlertLevel(LogLevel.NONE);
    }

    @Override // IDebugManager
    public LogLevel getLogLevel() {
        return Logging.getLogLevel();
    }

    @Override // IDebugManager
    public LogLevel getAlertLevel() {
        return Logging.getVisualLogLevel();
    }

    @Override // IDebugManager
    public void setAlertLevel(LogLevel value) {
        Logging.setVisualLogLevel(value);
    }

    @Override // IDebugManager
    public void setLogLevel(LogLevel value) {
        Logging.setLogLevel(value);
    }
}
