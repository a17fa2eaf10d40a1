/*
 * A Service that is also a LifecycleOwner: create, start or bind, and destroy each forward
 * matching Lifecycle events to a LifecycleEventDispatcher, whose lifecycle observers watch.
 * Subclasses overriding onCreate or onDestroy must call super so the events still fire.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

public open class LifecycleService : Service(), LifecycleOwner {
    private val lifecycleRegistry = LifecycleEventDispatcher(this)

    final override val lifecycle: Lifecycle
        get() = lifecycleRegistry.lifecycle

    /**
     * Binding counts as a start for observers, but no binder is returned, so clients get no
     * interface.
     */
    final override fun onBind(intent: Intent): IBinder? {
        lifecycleRegistry.dispatch(Lifecycle.Event.ON_START)
        return null
    }

    override fun onCreate() {
        lifecycleRegistry.dispatch(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    override fun onDestroy() {
        // The stop event is sent first, so observers pass through stopped before destroyed.
        lifecycleRegistry.dispatch(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.dispatch(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    final override fun onStart(intent: Intent?, startId: Int) {
        lifecycleRegistry.dispatch(Lifecycle.Event.ON_START)
        super.onStart(intent, startId)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
