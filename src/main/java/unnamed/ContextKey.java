/*
 * A singleton coroutine-context key used to look up an UpdateDataGuard element in a
 * CoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ContextKey implements CoroutineContext.Key<UpdateDataGuard> {
    @NotNull
    public static final ContextKey Key = new ContextKey();
}
