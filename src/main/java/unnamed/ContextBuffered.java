/*
 * Flow that can be re-buffered with a context, capacity and overflow policy, plus a static bridge
 * that fills in default arguments.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ContextBuffered<T> extends Flow<T> {

    final class DefaultImpls {
        public static Flow buffer$default(ContextBuffered flow, CoroutineDispatcher context, int capacity, BufferOverflow onBufferOverflow, int mask) {
            // Each mask bit picks the default for one argument: bit 1 gives EmptyCoroutineContext,
            // bit 2 gives -3 and bit 4 gives SUSPEND. For example, mask 6 keeps the given context
            // but uses -3 and SUSPEND.
            return flow.buffer((mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                    (mask & 2) != 0 ? -3 : capacity,
                    (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        }
    }

    @NotNull
    Flow<T> buffer(@NotNull CoroutineContext coroutineContext, int i, @NotNull BufferOverflow bufferOverflow);
}
