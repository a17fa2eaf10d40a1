/*
 * Turns activity lifecycle callbacks into app-wide start, resume, pause and stop events for a
 * Listener. It counts started and resumed activities and notifies only when a count crosses zero.
 * Two flags, both true at first, keep events from repeating. When activity A hands over to B, A
 * pauses (resumed 1→0, onPaused), B starts (started 2), B resumes (0→1, onResumed), and A stops
 * (started 2→1, nothing).
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AppForegroundTracker(private val callback: Listener) : Application.ActivityLifecycleCallbacks {

    private val resumedCount = AtomicInteger(0)
    private val startedCount = AtomicInteger(0)
    private val resumeNotified = AtomicBoolean(true)
    private val startNotified = AtomicBoolean(true)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.incrementAndGet() == 1 && startNotified.getAndSet(false)) {
            callback.onStarted()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.incrementAndGet() == 1 && resumeNotified.getAndSet(false)) {
            callback.onResumed()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedCount.decrementAndGet() == 0 && !resumeNotified.getAndSet(true)) {
            callback.onPaused()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // onStopped fires only if the last pause was reported; it also rearms startNotified so
        // that the next first start reports onStarted again.
        if (startedCount.decrementAndGet() == 0 && resumeNotified.get()) {
            callback.onStopped()
            startNotified.set(true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }

    interface Listener {
        fun onStarted()
        fun onResumed()
        fun onStopped()
        fun onPaused()
    }
}
