/*
 * Adapts one of two behaviours to a single-argument function, chosen by kind. With kind 0 the
 * argument list is indexed and the element is handed to the target function. Any other kind treats
 * the input as a float distance, converts it to whole steps and moves a DrawState's stored
 * position by that many steps.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedInvoker extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedInvoker(Object target, int kind, Object argument) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        int kind = this.kind;
        Object result = this.target;
        switch (kind) {
            case 0:
                // Look the element up by index and pass it to the wrapped function.
                index = ((List) this.argument).get(((Number) index).intValue());
                return ((Function1) result).invoke(index);
            default:
                float floatValue = ((Number) index).floatValue();
                FloatSourceAdapter iLayoutAnimateDelegate = (FloatSourceAdapter) result;
                DrawState state = iLayoutAnimateDelegate.converter;
                // The distance is divided by the step size to get a step count, for example 30
                // over a step size of 10 gives 3; a zero step size yields 0 steps.
                int i2 = MathUtils.roundToInt(state.stepSize() != 0 ? floatValue / state.stepSize() : 0.0f);
                // The new position is the old one plus the step count, passed through
                // clampPosition before it is written to the holder.
                int position = state.clampPosition(state.position() + i2);
                state.holder.setValue(position);
                return Unit.INSTANCE;
        }
    }
}
