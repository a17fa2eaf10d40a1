/*
 * Builds one tracker each for battery charging, battery not low, network state and storage not
 * low. All of them share the given task executor, and each is exposed as a read-only property.
 */
package unnamed

import android.content.Context
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class ConstraintTrackers(context: Context, taskExecutor: TaskExecutor) {
    val batteryChargingTracker: ConstraintTracker<Boolean>
    /**
     * Typed as the concrete tracker, unlike the other three properties.
     */
    val batteryNotLowTracker: BatteryNotLowTracker
    /**
     * Unlike the Boolean trackers, this one reports a NetworkState value.
     */
    val networkStateTracker: ConstraintTracker<NetworkState>
    val storageNotLowTracker: ConstraintTracker<Boolean>

    init {
        // Each tracker gets the application context rather than the passed one, so none of them
        // holds a shorter-lived component such as an Activity.
        val applicationContext = context.applicationContext
        val batteryChargingTracker2 = BatteryChargingTracker(applicationContext, taskExecutor)
        val applicationContext2 = context.applicationContext
        val batteryNotLowTracker2 = BatteryNotLowTracker(applicationContext2, taskExecutor)
        val applicationContext3 = context.applicationContext
        val networkStateTracker2 = NetworkStateTracker(applicationContext3, taskExecutor)
        val applicationContext4 = context.applicationContext
        val storageNotLowTracker2 = StorageNotLowTracker(applicationContext4, taskExecutor)
        batteryChargingTracker = batteryChargingTracker2
        batteryNotLowTracker = batteryNotLowTracker2
        networkStateTracker = networkStateTracker2
        storageNotLowTracker = storageNotLowTracker2
    }
}
