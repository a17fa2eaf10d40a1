/*
 * One function class serves four shared constants, each returning a fixed result chosen by kind
 * when invoked: one of two messages, Boolean.FALSE, or a fresh mutable state.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class StaticMessageProvider extends Lambda implements Function0 {
    public static final StaticMessageProvider STOP_VIEW_WARNING = new StaticMessageProvider(0, 2);
    public static final StaticMessageProvider FALSE_SUPPLIER = new StaticMessageProvider(0, 1);
    public static final StaticMessageProvider DEFAULT_FALSE = new StaticMessageProvider(0, 3);
    public static final StaticMessageProvider PEEK_FAILURE = new StaticMessageProvider(0, 0);
    /**
     * kind selects the value that invoke returns. Every constant passes 0 to Lambda.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 return constant objects; kind 3, like any other value, falls to the default
        // branch.
        switch (this.kind) {
            case 0:
                return "Unable to peek response body.";
            case 1:
                return Boolean.FALSE;
            case 2:
                return "Trying to update global RUM context when StopView event arrived, but the context doesn't reference this view.";
            default:
                // A new state object, initialised to false with structural equality, is created on
                // every call, so callers never share one.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }

    public StaticMessageProvider(int i, int kind) {
        super(i);
        this.kind = kind;
    }
}
