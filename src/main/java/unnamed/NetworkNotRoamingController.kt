/*
 * Holds back WorkManager work that needs a non-roaming network. The base class passes network
 * states from the tracker to isConstrained, and only work specs whose required network type is
 * NOT_ROAMING are checked.
 */
package unnamed

import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }

    override val reason: Int = 7

    /**
     * For example, a connected but roaming network gives false || true, which is true, so the work
     * stays blocked.
     */
    override fun isConstrained(roamingState: NetworkState): Boolean {
        // Violated when the network is not connected or is roaming
        return !roamingState.isConnected || !roamingState.isNotRoaming
    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        // Applies to work that requires a non-roaming network
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }
}
