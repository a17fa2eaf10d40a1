/*
 * Zero-argument lambda that does nothing and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

//Function0<Unit>
public final class EmptyUnitAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The type holds no state, so this one instance can be reused.
     */
    public static final EmptyUnitAction V = new EmptyUnitAction(0);

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitAction(int arity) {
        super(arity);
    }
}
