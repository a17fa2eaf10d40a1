package unnamed

import android.os.Build

class UnmeteredNetworkController(tracker: ConstraintTracker<NetworkState>) :
  ConstraintController<NetworkState>(tracker) {
  override val constraintId: Int = 7
  override fun isSatisfiedBy(value: NetworkState): Boolean {
    // True when there is no connection or the connection is metered.
    return !value.isConnected || value.isMetered
  }

  override fun isConstrained(workSpec: WorkSpec): Boolean {
    val networkType = workSpec.constraints.requiredNetworkType
    // TEMPORARILY_UNMETERED counts only on API 30 and above.
    return (networkType === NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30
            && networkType === NetworkType.TEMPORARILY_UNMETERED))
  }
}
