package app.strictmode;

import java.util.LinkedHashMap;
import java.util.Set;

import app.util.LanguageLoader;

/**
 * Shared strict-mode state through INSTANCE. policies is a LinkedHashMap, so iterating it follows
 * insertion order.
 */
public final class StrictModeState {
    public static final StrictModeState INSTANCE = new StrictModeState();
    public final Set allowedViolations;
    public final LinkedHashMap policies;

    public StrictModeState() {
        this.allowedViolations = LanguageLoader.INSTANCE;
        this.policies = new LinkedHashMap<>();
    }
}
