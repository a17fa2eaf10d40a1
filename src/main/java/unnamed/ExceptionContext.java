/*
 * A coroutine context that pairs a Throwable with another context and hands every lookup, fold,
 * removal and combination to that delegate.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ExceptionContext implements CoroutineContext {

    /**
     * The failure is only stored: none of the four context operations reads it, and because plus
     * and minusKey return the delegate's results, the wrapper and its failure are absent from what
     * they return.
     */
    @NotNull
    public final Throwable failure;
    public final CoroutineContext delegate;

    public ExceptionContext(@NotNull final CoroutineContext delegate, @NotNull final Throwable failure) {
        this.failure = failure;
        this.delegate = delegate;
    }

    @Override
    public final <R> R fold(final R initial, @NotNull final Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(@NotNull final CoroutineContext.Key<E> key) {
        return this.delegate.get(key);
    }

    @Override
    @NotNull
    public final CoroutineContext minusKey(@NotNull final CoroutineContext.Key<?> key) {
        return this.delegate.minusKey(key);
    }

    @Override
    @NotNull
    public final CoroutineContext plus(@NotNull final CoroutineContext coroutineContext) {
        return this.delegate.plus(coroutineContext);
    }

}
