/*
 * Base class for coroutine dispatchers, installed in a coroutine context as its
 * ContinuationInterceptor. Every intercepted continuation is wrapped in a DispatchedContinuation
 * bound to this dispatcher, and subclasses decide how blocks run via dispatch. The Key companion
 * and the polymorphic get/minusKey let the element be found or removed by either
 * ContinuationInterceptor or CoroutineDispatcher.Key.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * Only UnconfinedDispatcher reports that no dispatch is needed.
     */
    public open fun isDispatchNeeded(): Boolean = this !is UnconfinedDispatcher

    public open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        // The parallelism value is validated before the LimitedDispatcher wrapper is created.
        parallelism.checkParallelism()
        return LimitedDispatcher(this, parallelism)
    }

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    public open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit =
        dispatch(context, block)

    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * The cast assumes the continuation came from interceptContinuation; any other continuation
     * throws ClassCastException.
     */
    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).release()
    }

    public override fun toString(): String = "$classSimpleName@$hexAddress"

    public final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    /**
     * The safe cast makes a lookup by this key yield null for interceptors that are not
     * CoroutineDispatchers.
     */
    public companion object Key :
        AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
            ContinuationInterceptor,
            { it as? CoroutineDispatcher })
}
