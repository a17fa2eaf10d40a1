/*
 * Flow collector that stores the single emitted element in a shared holder, which must start out
 * as the NULL sentinel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class SingleElementCollector<T> implements FlowCollector {
    public final ValueBox<Object> holder;

    public SingleElementCollector(ValueBox<Object> valueBox) {
        this.holder = valueBox;
    }

    @Override
    public final Object emit(Object obj, @NotNull Continuation continuation) {
        ValueBox<Object> valueBox = this.holder;
        // Comparing identity against the sentinel lets a real null element count as stored, so a
        // second emit after it still fails.
        if (valueBox.value != kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL) {
            throw new IllegalArgumentException("Flow has more than one element".toString());
        }
        this.holder.value = obj;
        return Unit.INSTANCE;
    }
}
