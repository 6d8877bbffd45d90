package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null checks (kotlin.jvm.internal.Intrinsics) under the name these files use. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
