package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class WorkerThreadFactory(
        @JvmField val daemon: Boolean
) : ThreadFactory {
    /**
     * The thread counter.
     */
    @JvmField
    val counter = AtomicInteger(0)

    /**
     * @param runnable the runnable to wrap
     * @return the new [Thread]
     */
    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (daemon) "WM.task-" else "androidx.work-"
        // Numbering starts at 1 and stays unique even when threads are created concurrently.
        val threadNum = counter.incrementAndGet()

        return Thread(runnable, "$prefix$threadNum")
    }
}
