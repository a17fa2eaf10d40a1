package unnamed

import androidx.work.Logger

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }

    override val constraintId: Int = 7

    /**
     * Violated when disconnected or roaming. For example, a connected but roaming network is
     * violated.
     */
    override fun isRoamingViolated(roamingState: NetworkState): Boolean {
        // Violated when the network is not connected or is roaming
        return !roamingState.isConnected || !roamingState.isNotRoaming
    }

    /**
     * Only work whose required network type is NOT_ROAMING is governed here.
     */
    override fun meetsConstraint(workSpec: WorkSpec): Boolean {
        // Applies to work that requires a non-roaming network
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }
}
