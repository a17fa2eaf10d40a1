/*
 * Declares a scoped context element that exposes its coroutine context and can make a scoped copy
 * of itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface ContextualFlow<S> extends ScopedContextElement<S> {
    @NotNull
    CoroutineContext getContext();

    @NotNull
    ContextualFlow<S> scopedCopy();
}
