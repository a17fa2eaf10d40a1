/*
 * A Kotlin Function0 that always returns Unit. INSTANCE is a shared singleton, and the 0 passed to
 * Lambda is its arity, matching the no-argument invoke.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier extends Lambda implements Function0
{
    public static final UnitSupplier INSTANCE;

    static {
        INSTANCE = new UnitSupplier(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplier(final int n) {
        super(n);
    }
}
