/*
 * Coroutine context element that can describe its state for a given context and restore a given
 * state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface ScopedContextElement<S> extends CoroutineContext.Element {
    String describeState(@NotNull CoroutineContext coroutineContext);

    void restoreState(Object state);
}
