/*
 * Generic contract with a one-shot load, an observe tied to a lifecycle handle, and an onRemove
 * taking data and a sink.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface LayoutSource<T> {
    DataResult load();

    DataResult observe(@NotNull LifecycleHandle lifecycleOwner);

    Unit onRemove(Object data, @NotNull ClosableBufferedSink sink);
}
