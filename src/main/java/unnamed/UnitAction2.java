/*
 * Zero-argument function that does nothing and returns Unit; INSTANCE is one shared object created
 * with arity 0.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction2 extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitAction2 INSTANCE = new UnitAction2(0);

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public UnitAction2(int i) {
        super(i);
    }
}
