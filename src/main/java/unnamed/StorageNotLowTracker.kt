/*
 * Holds a WorkManager Logger tag prefixed through Logger.tagWithPrefix.
 */
package unnamed

import androidx.work.Logger

object StorageNotLowTracker {
    val TAG = Logger.tagWithPrefix("StorageNotLowTracker")
}
