package unnamed

import androidx.work.impl.WorkLauncher
import androidx.work.impl.WorkLauncherImpl
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Keeps one delayed runnable per id, posted after 90 minutes (5,400,000 ms), and keeps them in a
 * map so they can be cancelled. schedule records the runnable, then posts it. cancel removes it
 * from the map under the lock, then withdraws the callback outside the lock.
 */
class DelayedTaskScheduler(
val runnableScheduler: MainHandlerPoster,
launcher: WorkLauncherImpl
) {
val launcher: WorkLauncher = launcher
val delayMillis: Long = TimeUnit.MINUTES.toMillis(90L)
val lock: Any = Any()

val pending: LinkedHashMap<IdHolder, Runnable> = LinkedHashMap()
fun cancel(id: IdHolder) {
    val runnable: Runnable?
    synchronized(lock) {
      runnable = pending.remove(key = id);
    };
    // An id that was never scheduled, or was already cancelled, does nothing here.
    if (runnable != null) {
      runnableScheduler.removeCallbacks(runnable);
    }
  }
fun schedule(id: IdHolder) {
val runnableTask: Runnable = SwitchRunnable(this, 4, id);
    synchronized(this.lock) {
      pending.put(key = id, value = runnableTask);
    };
    runnableScheduler.postDelayed(runnableTask, delayMillis);
  }
}
