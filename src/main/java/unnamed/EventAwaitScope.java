/*
 * Scope for suspending code that waits on input events. It exposes the size, the current event and
 * the view configuration, and measure suspends through the given continuation until an event of
 * the requested pass arrives.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface EventAwaitScope extends ScopeBase {
    long getSize();

    @NotNull
    ScopeEvent getCurrentEvent();

    @NotNull
    ViewConfig getViewConfiguration();

    default long getDefaultTimeout() {
        return 0L;
    }

    Object measure(@NotNull EventPass pass, @NotNull Resumable<? super ScopeEvent> continuation);

    /**
     * Ignores frameTimeNanos and runs the coroutine directly on this scope with the caller's
     * continuation.
     */
    default Object runWithFrame(long frameTimeNanos, @NotNull AwaitSecondDownCoroutine awaitSecondDownCoroutine, @NotNull Resumable continuation) {
        return awaitSecondDownCoroutine.invoke(this, continuation);
    }

    /**
     * Ignores timeout as well: the block runs at once with this scope, so the result is whatever
     * the block returns.
     */
    default <T> Object runInScope(long timeout, @NotNull Function2<? super EventAwaitScope, ? super Resumable<? super T>, ? extends Object> block, @NotNull Resumable<? super T> continuation) {
        return block.invoke(this, continuation);
    }
}
