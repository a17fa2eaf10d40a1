/*
 * Runs one of several actions on target, chosen by kind, casting target to the type that action
 * needs; a target of the wrong type throws ClassCastException. Kind 0 recreates an activity. It
 * uses the plain recreate from API 28 onward, and below that it tries a reflective path through
 * values cached in ReflectCache. It falls back to Activity.recreate whenever a cached piece is
 * missing, a read gives null, or a call throws. The other kinds forward to observer dispatch, job
 * cancellation, DASH manifest processing, entry release, view task execution, a lambda, a session
 * call, or showing the soft keyboard.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.media3.exoplayer.dash.DashMediaSource
import com.opentok.android.Session

class ActivityTask constructor(
    val kind: Int,
    val target: Any?
) : Runnable {
    override fun run() {
        val target = this.target
        when (kind) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone for this kind.
                if (activity.isFinishing) return

                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 28) {
                    activity.recreate()
                    return
                }

                val activityClass = ReflectCache.activityClass
                val isOreoPkg = sdkInt == 26 || sdkInt == 27

                // On API 26 and 27 the reflective path needs the cached method; without it the
                // plain recreate is used.
                if (isOreoPkg && ReflectCache.recreateMethod == null) {
                    activity.recreate()
                    return
                }

                val tokenField = ReflectCache.activityTokenField
                // When both cached fields are null the reflective path is skipped entirely.
                if (ReflectCache.fieldOne == null && ReflectCache.fieldTwo == null) {
                    activity.recreate()
                    return
                }

                var errorMsg: Throwable? = null

                try {
                    // A null token, or a null value from instanceTokenField, drops out of the try
                    // block to the plain recreate below.
                    val actToken = tokenField.get(activity)
                    if (actToken != null) {
                        val nonConfigBundle = ReflectCache.instanceTokenField.get(activity)
                        if (nonConfigBundle != null) {
                            val app = activity.application
                            val callbacks = ReflectCache.LifecycleCallbacks(activity)
                            app.registerActivityLifecycleCallbacks(callbacks)

                            // RecreateTask is posted before the recreate call and UnregisterTask
                            // after it in finally, so on this handler the callbacks are removed
                            // only after RecreateTask has run, even when the call throws.
                            ReflectCache.mainHandler.post(RecreateTask(callbacks, actToken))
                            try {
                                if (isOreoPkg) {
                                    // The object read from instanceTokenField is the receiver and
                                    // the token the first argument; the rest are fixed null, zero
                                    // and false values.
                                    ReflectCache.recreateMethod.invoke(
                                        nonConfigBundle, actToken,
                                        null,
                                        null,
                                        0,
                                        false,
                                        null,
                                        null,
                                        false,
                                        false
                                    )
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                ReflectCache.mainHandler.post(UnregisterTask(app, callbacks))
                            }

                            // Returning here skips the fallback recreate below.
                            return
                        }
                    }
                } catch (t: Throwable) {
                    errorMsg = t
                }

                // Reached when a read gave null or anything in the try threw; a throw from the
                // reflective invoke also lands here, after the unregister task was posted.
                activity.recreate()
                return
            }
            1 -> {
                ObserverTask.dispatch(target as ObserverTask)
                return
            }
            2 -> {
                val job = target as Job
                job.cancel(null)
                return
            }
            3 -> {
                val source = target as DashMediaSource
                source.processManifest(false)
                return
            }
            4 -> {
                val entry = target as Entry
                // The released flag makes repeated runs no-ops; with a null cancellable the entry
                // is still removed from the tracker and marked released.
                if (!entry.released) {
                    entry.cancellable?.cancel(entry.token)
                    entry.tracker.entries.remove(entry)
                    entry.released = true
                }
                return
            }
            5 -> {
                val value = target as ViewTask
                ViewTask.execute(value)
                return
            }
            6 -> {
                // The lambda's result is dropped.
                val lambda = target as () -> Any
                lambda.invoke()
                return
            }
            7 -> {
                val session = target as Session
                Session.h(session)
                return
            }
            else -> {
                // Any kind outside 0 to 7 ends here; "input_method" is the value of
                // Context.INPUT_METHOD_SERVICE.
                val view = target as View
                val manager = view.context.getSystemService("input_method") as InputMethodManager
                manager.showSoftInput(view, 0)
                return
            }
        }
    }
}
