/*
 * A cancellation exception tied to a Job that compares by message, job and cause and never records
 * a stack trace.
 */
package unnamed

import java.util.concurrent.CancellationException

@Suppress("MemberVisibilityCanBePrivate")
class JobCancellationException(
    /**
     * A quick message describing the cause of this exception.
     */
    message: String,

    /**
     * The cause of this exception.
     */
    cause: Throwable?,

    @JvmField
    @Transient
    public val job: Job
) : CancellationException(message) {
    /**
     * java.util.concurrent.CancellationException takes only a message, so a non-null cause is
     * attached afterwards.
     */
    init {
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException && other.message == message
                && other.job == job && other.cause == cause

    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String =
        "${super.toString()}; job=$job"

    /**
     * An empty stack trace replaces the captured one, so constructing this exception skips walking
     * the stack.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf()
        return this
    }
}
