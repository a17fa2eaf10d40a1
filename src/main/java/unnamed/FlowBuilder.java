/*
 * Cold flow whose collection runs a stored suspending block against the collector, so each collect
 * call runs the block again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class FlowBuilder<T> extends AbstractFlow<T> {
    @NotNull
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public FlowBuilder(@NotNull Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        // The block is stored under a widened generic type through an unchecked cast; the function
        // object itself is not changed.
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) function2;
    }

    /**
     * Runs the block with the collector; a suspended block hands back COROUTINE_SUSPENDED.
     */
    @Override
    public Object collectSafely(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<? super Unit> continuation) {
        Object result = this.block.invoke(collector, continuation);
        // Any completed result is replaced by Unit, because the block's own return value is not
        // part of the flow; only the suspension marker is passed through, so that the caller
        // waits.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
