/*
 * A shared callback whose three interface methods each cast owner to a different type, so an
 * instance works only in the role that matches its owner; a call in any other role throws
 * ClassCastException.
 */
package unnamed

import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture

class LifecycleBinder(val owner: Any?) : LiveValue.Observer,
    OnCompleteListener,
    ListenerEvent {

    override fun onChanged(value: Any?) {
        val source = value as LifecycleOwner?
        val target = owner as FragmentViewBindingDelegate2
        if (source != null) {
            source.lifecycle.addObserver(LifecycleObserver(target))
        }
    }

    override fun onComplete(it: Task) {
        val m = owner as ScheduledFuture<*>
        // The future is cancelled without interrupting a task that is already running.
        m.cancel(false)
    }

    override fun invoke(p1: Any?) {
        val v = owner as VolumeCallback
        val controller = p1 as PlayerListener
        controller.onVolumeChanged(v.`this$0`.volume)
    }
}
