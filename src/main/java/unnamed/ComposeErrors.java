package unnamed;

import androidx.compose.runtime.ComposablesKt;

/**
 * Kotlin callers cannot reach the runtime's invalidApplier (internal there); this forwards to it.
 */
public final class ComposeErrors {
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
