/*
 * Adapts a plain callback to a two-argument size listener that calls onChange on every invocation.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValueChangeCallback extends Lambda implements Function2 {
    public final Function0<Unit> onChange;

    public ValueChangeCallback(Function0<Unit> onChange) {
        super(2);
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final long value1 = ((IntSize) p1).packedValue;
        final long value2 = ((IntSize) p2).packedValue;
        // Both arguments must be IntSize, or the casts above throw before onChange runs.
        onChange.invoke();
        return Unit.INSTANCE;
    }
}
