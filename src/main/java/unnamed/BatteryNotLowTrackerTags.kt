/*
 * Defines a private log tag for BatteryNotLowTracker, prefixed through WorkManager's Logger.
 */
package unnamed

import androidx.work.Logger

private val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
