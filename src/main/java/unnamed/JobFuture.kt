/*
 * Exposes a job as a ListenableFuture. Every wait, query, listener and cancel call is forwarded to
 * an underlying future created at construction.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobFuture<R>(
  job : tH0
) : ListenableFuture<R> {

  val underlying : UL1<R>

  lateinit var job : qH0


  override fun get(): R = underlying.get()

  override fun get(timeout: Long, unit: TimeUnit?): R = underlying.get(timeout, unit)

  override fun addListener(listener: Runnable?, executor: Executor?) = underlying.Code(listener, executor)

  override fun cancel(mayInterruptIfRunning: Boolean): Boolean = underlying.cancel(mayInterruptIfRunning)

  override fun isCancelled(): Boolean = underlying.V_3 is X.V

  override fun isDone(): Boolean = underlying.isDone

  init {
    underlying = UL1()

    // The handler cancels the underlying future, with interruption, only when the job reports a
    // CancellationException; other values are ignored.
    job.h0 { t ->
      if (t is CancellationException) {
        underlying.cancel(true)
      }
    }
  }

}
