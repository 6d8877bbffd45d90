/*
 * A single shared INSTANCE holds an allowed-violations set that starts as Kotlin's empty set and a
 * policies map that keeps insertion order.
 */
package app.strictmode;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class StrictModeState {
    public static final StrictModeState INSTANCE = new StrictModeState();
    public final Set allowedViolations;
    public final LinkedHashMap policies;

    public StrictModeState() {
        this.allowedViolations = EmptySet.INSTANCE;
        this.policies = new LinkedHashMap<>();
    }
}
