/*
 * Iterator whose hasNext suspends and answers through a continuation, while next returns directly.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public interface SuspendingIterator<E> {
    Object hasNext(@NotNull Continuation<? super Boolean> continuation);

    E next();
}
