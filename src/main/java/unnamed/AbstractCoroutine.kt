/*
 * Base for coroutines that are also jobs. Construction attaches the parent job found in the parent
 * context, and the context adds this job to the parent context. resumeWith turns a Result into a
 * completion state through makeCompletingOnce. The final state reaches onCompletionInternal, which
 * calls onCancelling for an ExceptionalCompletion and onCompleted for any other value.
 * startCoroutineWith chooses how the block begins from the start strategy.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

public abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    active: Boolean
) : CancellableJob2(active), Continuation<T>, CoroutineScope {
    init {
        // Runs before context below is assigned, because Kotlin runs initializers in declaration
        // order; a parent context without a Job passes null.
        initParentJob(parentContext[Job])
    }

    /**
     * The context of this coroutine that includes this coroutine as a [Job].
     */
    public final override val context: CoroutineContext = parentContext + this

    /**
     * Returns the context of this coroutine.
     */
    final override val coroutineContext: CoroutineContext
        get() = context

    public override val isActive: Boolean
        get() = super.isActive

    final override fun handleOnCompletionException(exception: CompletionHandlerException) {
        CoroutineExceptions.handle(context, exception)
    }

    override fun nameString(): String = super.nameString()

    /**
     * Invoked when the coroutine completed with an exception.
     */
    open fun onCancelling(cause: Throwable, handled: Boolean) { }

    /**
     * Invoked when the coroutine completed with a value.
     */
    open fun onCompleted(value: T) { }

    @Suppress("UNCHECKED_CAST")
    final override fun onCompletionInternal(state: Any?) {
        if (state is ExceptionalCompletion) {
            onCancelling(state.cause, state.handled)
        } else {
            onCompleted(state as T)
        }
    }

    final override fun cancellationExceptionMessage(): String = "${this::class.java.simpleName} was cancelled"

    /**
     * Completes this coroutine with a specified result.
     */
    final override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        // A failure becomes an ExceptionalCompletion with handled set to false, while a success
        // passes its value, which may be null, as the state.
        val state = makeCompletingOnce(if (exception != null) ExceptionalCompletion(exception, false) else result.getOrNull())
        // This state means the job is waiting on its children, so afterResume is not called at
        // this point.
        if (state === JobStateSymbols.COMPLETING_WAITING_CHILDREN) return
        afterResume(state)
    }

    /**
     * Starts this coroutine with the given code [block] and [start] strategy.
     */
    @Suppress("UNCHECKED_CAST")
    public fun startCoroutineWith(start: CoroutineStart, receiver: AbstractCoroutine<*>, block: suspend AbstractCoroutine<*>.() -> T) {
        // The ordinals follow CoroutineStart order: 0 is DEFAULT, 1 is LAZY, so nothing starts
        // here, 2 is ATOMIC and 3 is UNDISPATCHED.
        when (start.ordinal) {
            0 -> CancellableStart.startCancellable(block, receiver, this)
            1 -> Unit
            // Creates the block's continuation with this coroutine as its completion, wraps it
            // with the context's interceptor, then resumes it with Unit to begin running.
            2 -> CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(this, receiver, block))
                .resumeWith(Result.success(Unit))
            3 -> {
                // Runs the block in the caller's thread with this coroutine's thread context
                val value: Any? = try {
                    val context = context
                    // Installs this coroutine's thread context for the synchronous run; the
                    // finally restores the previous value even when the block throws.
                    val oldValue = ThreadContexts.update(context, null)
                    try {
                        if (block !is BaseContinuation) {
                            CoroutineIntrinsics.startUninterceptedOrReturn(this, receiver, block)
                        } else {
                            (block as Function2<AbstractCoroutine<*>, Continuation<T>, Any?>).invoke(receiver, this)
                        }
                    } finally {
                        ThreadContexts.restore(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A throw before the first suspension completes this coroutine as failed
                    // instead of propagating to the caller.
                    resumeWith(Result.failure(e))
                    return
                }
                // A suspended block completes later through resumeWith, while an immediate value
                // completes the coroutine here.
                if (value !== COROUTINE_SUSPENDED) {
                    resumeWith(Result.success(value as T))
                }
            }
            else -> throw IllegalBranchException(0)
        }
    }

}
