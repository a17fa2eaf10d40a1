/*
 * Every override shown returns the delegate's own result, so the Timeout returned by the setters
 * comes from the delegate rather than this wrapper. Because delegate is mutable, reassigning it
 * sends all later calls to the new timeout.
 */
package unnamed

import java.util.concurrent.TimeUnit

import okio.Timeout

/** A timeout that forwards all calls to another timeout. */
class ForwardingTimeout(
    @JvmField var delegate: Timeout
) : Timeout() {

  override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()
  override fun timeoutNanos(): Long = delegate.timeoutNanos()

  override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = delegate.deadlineNanoTime(deadlineNanoTime)

  override fun clearTimeout(): Timeout = delegate.clearTimeout()
  override fun clearDeadline(): Timeout = delegate.clearDeadline()

  override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
    return delegate.timeout(timeout, unit)
  }

  override fun hasDeadline(): Boolean = delegate.hasDeadline()

  /**
   * The deadline check uses the delegate's state, not any state of this wrapper.
   */
  override fun throwIfReached() = delegate.throwIfReached()
}
