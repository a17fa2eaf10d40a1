/*
 * Shared no-argument lambda that does nothing and returns Unit, usable as an empty or default
 * callback.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier2 extends Lambda implements Function0 {
    public static final UnitSupplier2 INSTANCE = new UnitSupplier2(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplier2(int i) {
        super(i);
    }
}
