package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Kotlin callers cannot reach the runtime's updateChangedFlags (internal there); this forwards to
 * it.
 */
public final class ChangedFlags {
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
