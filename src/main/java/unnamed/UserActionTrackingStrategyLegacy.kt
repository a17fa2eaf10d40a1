/*
 * Hooks GesturesTracker into activity lifecycle callbacks. On pause it calls configure with the
 * activity and its window. On resume it calls startTracking with the value that withRemoteConfig
 * passes in. Equality and hashing depend only on the wrapped tracker.
 */
package unnamed

import android.app.Activity

/**
 * [Application.ActivityLifecycleCallbacks] strategy
 * for [GesturesTracker] attaching.
 */
internal class UserActionTrackingStrategyLegacy(private val gesturesTracker: GesturesTracker) :
    BaseActivityLifecycleCallbacks(), ComponentHolder {

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        gesturesTracker.configure(activity, activity.window)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)

        // startTracking runs inside the withRemoteConfig block, so it happens only when that block
        // is invoked and receives its argument.
        withRemoteConfig {
            gesturesTracker.startTracking(activity.window, activity, it)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass is never equal to this class.
        if (javaClass != other?.javaClass) return false

        other as UserActionTrackingStrategyLegacy

        if (gesturesTracker != other.gesturesTracker) return false

        return true
    }

    /**
     * Instances that are equal share the same tracker, so they also share this hash, which keeps
     * hashCode consistent with equals.
     */
    override fun hashCode(): Int = gesturesTracker.hashCode()

    override fun toString(): String = "UserActionTrackingStrategyLegacy($gesturesTracker)"
}
