/*
 * A WorkManager constraint controller covers work that requires an unmetered network. It applies
 * to specs that ask for UNMETERED, or for TEMPORARILY_UNMETERED on API 30 and above, and holds
 * them back while the tracked network is disconnected or metered.
 */
package unnamed

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

class UnmeteredNetworkController(tracker: ConstraintTracker<NetworkState>) :
  ConstraintController<NetworkState>(tracker) {
  override val reason: Int = 7
  override fun isConstrained(value: NetworkState): Boolean {
    // A metered connection or no connection counts as constrained; only a connected, unmetered
    // network lets the work run.
    return !value.isConnected || value.isMetered
  }

  override fun hasConstraint(workSpec: WorkSpec): Boolean {
    val networkType = workSpec.constraints.requiredNetworkType
    // Below API 30, a TEMPORARILY_UNMETERED request is not treated as having this constraint.
    return (networkType === NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30
            && networkType === NetworkType.TEMPORARILY_UNMETERED))
  }
}
