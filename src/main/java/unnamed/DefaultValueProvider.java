package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider extends LambdaBase implements Function0 {
    public static final DefaultValueProvider Instance = new DefaultValueProvider(0);

    public DefaultValueProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // Always returns the same NoValue.Instance, so callers can compare it by identity.
        return NoValue.Instance;
    }
}
