/*
 * Keeps one global-layout listener per activity hash code in a shared map, and runs a check task
 * on the main thread whenever that activity's view tree lays out. Attachment.attach creates or
 * reuses the listener, registers it on the root view and runs the task once. Attachment.detach
 * drops the listener from the map and unregisters it. Each step is guarded by CrashShieldHandler,
 * which skips code it has flagged and receives any thrown error.
 */
package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import com.facebook.appevents.internal.AppEventUtility
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Global layout listener for an activity's view. On every layout change it runs
 * its layout task on the main thread.
 */
public class ActivityLayoutListener(activity: Activity): ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Held weakly so the listener kept in the shared map does not keep the activity from being
     * collected; get() returns null once it is.
     */
    val activityRef = WeakReference(activity)
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Tells whether this listener is registered on the view tree; attach and detach flip it with
     * getAndSet, so each registration or removal happens once per change of state.
     */
    val attached = AtomicBoolean(false)

    fun scheduleCheck() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val task = TaskRunnable(3, this)
            // Runs the task inline when already on the main thread and otherwise posts it to the
            // main-looper handler, so it runs on the main thread either way.
            if (Thread.currentThread() === Looper.getMainLooper().thread) {
                task.run()
            } else {
                handler.post(task)
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    public override fun onGlobalLayout(){
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            scheduleCheck()
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    public companion object {
        /**
         * Both attach and detach read and change this map, keyed by Activity.hashCode.
         */
        @JvmField
        val instances = HashMap<Int, ActivityLayoutListener>()
    }

    public object Attachment{
        /**
         * Registers on the first attach only, then runs one check right away so the current layout
         * is handled without waiting for the next layout pass.
         */
        @JvmStatic
        public fun attach(activity: Activity) {
            val key = activity.hashCode()
            // The shared map is only read while error reporting has not disabled this class.
            var map: HashMap<Int, ActivityLayoutListener>? = null
            if (!CrashShieldHandler.isObjectCrashing(ActivityLayoutListener::class.java)) {
                try {
                    map = instances
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, ActivityLayoutListener::class.java)
                }
            }
            // Because of getOrPut, a repeated attach for the same activity reuses the stored
            // listener; if the map could not be read, attach stops here.
            val listener = map?.getOrPut(key) { ActivityLayoutListener(activity) } ?: return

            if (!CrashShieldHandler.isObjectCrashing(ActivityLayoutListener::class.java)) {
                try {
                    if (!CrashShieldHandler.isObjectCrashing(listener)) {
                        try {
                            // getAndSet returns the old flag, so only the call that turns it from
                            // false to true registers the listener.
                            if (!listener.attached.getAndSet(true)) {
                                val view = AppEventUtility.getRootView(listener.activityRef.get())
                                if (view != null) {
                                    val obs = view.viewTreeObserver
                                    // Adding or removing a listener on an observer that is no
                                    // longer alive throws, so a dead observer is skipped.
                                    if (obs.isAlive) {
                                        obs.addOnGlobalLayoutListener(listener)
                                        listener.scheduleCheck()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, listener)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, ActivityLayoutListener::class.java)
                }
            }
        }

        @JvmStatic
        public fun detach(activity: Activity) {
            val key = activity.hashCode()
            var map: HashMap<Int, ActivityLayoutListener>? = null
            if (!CrashShieldHandler.isObjectCrashing(ActivityLayoutListener::class.java)) {
                try {
                    map = instances
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, ActivityLayoutListener::class.java)
                }
            }
            // An activity that was never attached, or was already detached, has no entry, so
            // listener is null and nothing more runs.
            val listener = map?.remove(key)

            if (listener != null && !CrashShieldHandler.isObjectCrashing(ActivityLayoutListener::class.java)) {
                try {
                    if (!CrashShieldHandler.isObjectCrashing(listener)) {
                        try {
                            // Resetting the flag here lets a later attach register again.
                            if (listener.attached.getAndSet(false)) {
                                val view = AppEventUtility.getRootView(listener.activityRef.get())
                                if (view != null) {
                                    val obs = view.viewTreeObserver
                                    if (obs.isAlive) {
                                        obs.removeOnGlobalLayoutListener(listener)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, listener)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, ActivityLayoutListener::class.java)
                }
            }
        }
    }
}
