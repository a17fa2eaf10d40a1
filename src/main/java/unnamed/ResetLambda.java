/*
 * A one-argument function object that casts its argument to TypedSetter, sets
 * PropertyKeys.DEFAULT_KEY to Unit and returns Unit. A single shared INSTANCE is created when the
 * class loads.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetLambda extends Lambda implements Function1 {
    public static final ResetLambda INSTANCE;

    public ResetLambda(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object o) {
        // Any argument that is not a TypedSetter fails here with ClassCastException.
        final TypedSetter setter = (TypedSetter)o;
        final PropertyRef<Object>[] properties = PropertyDelegates.PROPERTIES;
        final PropertyKey key = PropertyKeys.DEFAULT_KEY;
        final Unit unit = Unit.INSTANCE;
        setter.set(key, unit);
        return unit;
    }

    static {
        INSTANCE = new ResetLambda(1);
    }
}
