/*
 * A continuation base that keeps its coroutine context apart from its completion and caches the
 * interceptor-wrapped form of itself. intercepted() asks the context's ContinuationInterceptor
 * once and reuses the result, and releaseIntercepted() hands that wrapper back to the same
 * interceptor and then sets the cache to CompletedContinuation. Suppressing the invisible-member
 * checks is what allows extending the internal BaseContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation

internal abstract class ContextContinuation : BaseContinuationImpl {
    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * The context defaults to the completion's context, and is null when completion is null.
     */
    constructor(completion: Continuation<Any?>?) : this(
        completion,
        completion?.context
    )
    constructor(completion: Continuation<Any?>?, _context: CoroutineContext?) : super(completion) {
        this._context = _context
    }

    private val _context: CoroutineContext?

    fun intercepted(): Continuation<Any?> {
        return intercepted ?: (context[ContinuationInterceptor]
            ?.interceptContinuation(this) ?: this)
            .also { intercepted = it }
    }
    override fun releaseIntercepted() {
        val intercepted = intercepted
        // A wrapper is released only when the interceptor returned a different object; without an
        // interceptor the cached value is this.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }

    /**
     * Throws if a null context was passed to the constructor.
     */
    override val context: CoroutineContext
        get() = _context!!
}
