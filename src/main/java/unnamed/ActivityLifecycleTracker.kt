/*
 * Forwards activity resume and pause callbacks to an optional observer as events 1 and 2, and when
 * a resume arrives with no observer attached it sets a flag instead; the other lifecycle callbacks
 * do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    @JvmField
    var pendingResume: Boolean = false

    @JvmField
    var lifecycleObserver: surfaceCreated? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        // Remember the resume when no observer is attached yet.
        lifecycleObserver?.dispatchEvent(1)
            ?: run {
                pendingResume = true
            }

    }

    override fun onActivityPaused(activity: Activity) {
        // A pause with no observer attached is dropped, unlike a resume.
        lifecycleObserver?.dispatchEvent(2)
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
