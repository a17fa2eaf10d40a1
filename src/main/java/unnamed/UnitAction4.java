/*
 * Zero-argument lambda with no effect that returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

//Function0<Unit>
public final class UnitAction4 extends Lambda<Unit> implements Function0<Unit> {
    /**
     * One stateless shared instance, built with arity 0.
     */
    public static final UnitAction4 V = new UnitAction4(0);

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public UnitAction4(int arity) {
        super(arity);
    }
}
