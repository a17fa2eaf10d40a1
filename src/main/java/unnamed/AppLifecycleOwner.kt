/*
 * A process-wide LifecycleOwner whose own registry receives ON_START and ON_RESUME, driven by
 * activity start and resume callbacks. The listener counts started and resumed activities. Each
 * event is dispatched once, on the first count, and a pending flag blocks a repeat. A later first
 * resume, after resume has already been dispatched, cancels the delayed pause queued on the
 * handler instead.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

object AppLifecycleOwner : LifecycleOwner {

    private var handler: Handler? = null
    private var startedCount = 0
    private var resumedCount = 0

    private var startDispatchPending = true
    private var resumeDispatchPending = true

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    private val delayedPauseRunnable: DelayedPauseRunnable = DelayedPauseRunnable(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    object LifecycleRegistrar {
        fun register(activity: Activity, callback: Application.ActivityLifecycleCallbacks) {
            activity.registerActivityLifecycleCallbacks(callback)
        }
    }

    private val activityCallbacks = object : ActivityEventDispatcher.Listener {
        override fun onStart() {
            if (++startedCount == 1 && startDispatchPending) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                startDispatchPending = false
            }
        }

        override fun onResume() = activityResumed()
    }

    private fun activityResumed() {
        // Only the change from 0 to 1 acts: with one activity resumed, a second one's resume makes
        // the count 2 and does nothing.
        if (++resumedCount == 1) {
            if (resumeDispatchPending) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                resumeDispatchPending = false
            } else {
                handler!!.removeCallbacks(delayedPauseRunnable)
            }
        }
    }
}
