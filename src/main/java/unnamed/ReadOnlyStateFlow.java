/*
 * Read-only view over another ValueHolder5. collect and getValue pass straight to upstream, so
 * collectors see exactly its values. fuse returns this flow unchanged when capacity is 0, 1 or -2
 * and the overflow is DROP_OLDEST; otherwise it hands off to FlowFactory.fuseFlow. For example,
 * capacity 1 with DROP_OLDEST returns this, while capacity 1 with SUSPEND, or capacity -1, goes to
 * fuseFlow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class ReadOnlyStateFlow<T> implements ValueHolder5<T>, Flow, ContextBuffered<T> {
  public final ValueHolder5<T> upstream;
  public Job owner;

  public ReadOnlyStateFlow(@NotNull MutableStateFlow2 source, Deferred deferred) {
    this.upstream = source;
  }

  @Override
  public final Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
    return upstream.collect(collector, continuation);
  }

  @Override
  public final T getValue() {
    return upstream.getValue();
  }

  @NotNull
  @Override
  public final Flow<T> fuse(
    @NotNull CoroutineContext context,
    int capacity,
    @NotNull BufferOverflow bufferOverflow) {
    if (((capacity >= 0) && (capacity < 2)) || (capacity == -2)) {
      if (bufferOverflow == BufferOverflow.DROP_OLDEST) {
        return this;
      }
    }
    return FlowFactory.fuseFlow(this, context, capacity, bufferOverflow);
  }
}
