/*
 * Adapts a producer block into a channel-backed flow: collecting it runs the block against the
 * producer scope whose channel feeds the collector, while the context, capacity and overflow
 * policy live in the ChannelFlow base. When operators fuse with this flow, create builds a copy
 * that shares the same block but carries the new settings.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

import org.jetbrains.annotations.NotNull;

public class ChannelFlowBlock <T> extends ChannelFlow<T> {
    @NotNull
    public final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;

    public ChannelFlowBlock(
            @NotNull Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ?> block,
            @NotNull CoroutineContext context,
            int capacity,
            @NotNull BufferOverflow onBufferOverflow
    ) {
        super(context, capacity, onBufferOverflow);
        // The unchecked double cast only narrows the wildcard types so invoke can be called with
        // the scope and continuation; the same function object is kept.
        this.block = (Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    @NotNull
    public ChannelFlow<T> create(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        return new ChannelFlowBlock<>(block, context, capacity, onBufferOverflow);
    }

    @Override
    public Object collectTo(@NotNull ProducerScope<? super T> producerScope, @NotNull Continuation<? super Unit> continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object invoke = block.invoke(producerScope, continuation);
        // A block that suspended returns the suspension marker, which must travel up so the caller
        // suspends too; any other return value is replaced by Unit.
        return invoke == coroutineSingletons ? invoke : Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("block[");
        sb.append(block);
        sb.append("] -> ");
        sb.append(super.toString());
        return sb.toString();
    }
}
