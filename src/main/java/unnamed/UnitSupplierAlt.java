/*
 * Another shared no-argument lambda whose only action is returning Unit, for places that need an
 * empty callback.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplierAlt extends Lambda implements Function0 {
    public static final UnitSupplierAlt INSTANCE = new UnitSupplierAlt(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplierAlt(int i) {
        super(i);
    }
}
