package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class DefaultValueProvider extends Lambda implements Function0 {
    public static final DefaultValueProvider Instance = new DefaultValueProvider(0);

    public DefaultValueProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // Always returns the same NO_VALUE symbol, so callers can compare it by identity.
        return SharedFlowKt.NO_VALUE;
    }
}
