/*
 * A shared one-argument function that casts its argument to ImeAction, reads its value and returns
 * Unit; any other argument type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitResultIgnorer extends Lambda implements Function1 {
    public static final UnitResultIgnorer INSTANCE = new UnitResultIgnorer(1);

    public UnitResultIgnorer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((ImeAction) obj).value;
        return Unit.INSTANCE;
    }
}
