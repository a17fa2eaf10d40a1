/*
 * Kotlin zero-argument function object that returns false on every call, so one shared instance
 * serves all callers.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FalseSupplier extends Lambda<Boolean> implements Function0<Boolean> {

    /**
     * Arity 0 matches Function0.
     */
    public static final FalseSupplier instance = new FalseSupplier(0);

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(false);
    }

    public FalseSupplier(int i) {
        super(i);
    }
}
