/*
 * Gives empty lifecycle callbacks, so a subclass may override only onActivityCreated;
 * onActivityResumed and onActivityPaused stay abstract and must be implemented.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    open override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    /**
     * Final, so subclasses cannot react to start, stop, save-state or destroy.
     */
    final override fun onActivityStarted(activity: Activity) = Unit
    final override fun onActivityStopped(activity: Activity) = Unit
    final override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) = Unit
    final override fun onActivityDestroyed(activity: Activity) = Unit
}
