/*
 * Closeable2 whose result of type T is awaited suspend-style through a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public interface Awaitable<T> extends Closeable2 {
    Object awaitResult(@NotNull Continuation<? super T> continuation);
}
