/*
 * Continuation that stands for one already finished: reading its context or resuming it throws
 * IllegalStateException with the shared message, and COMPLETED is a ready-made shared instance.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class CompletedContinuation2 : Continuation<Any?> {
    override val context: CoroutineContext
        get() = throw IllegalStateException(error)

    override fun resumeWith(result: Result<Any?>) {
        throw IllegalStateException(error)
    }

    override fun toString(): String = error

    companion object {
        @JvmField
        val COMPLETED: CompletedContinuation2 = CompletedContinuation2()
        private const val error = "This continuation is already complete"
    }
}
