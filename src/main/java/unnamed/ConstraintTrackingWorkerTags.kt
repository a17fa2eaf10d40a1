/*
 * Exposes one prefixed WorkManager log tag as a static field for Java callers.
 */
package unnamed

import androidx.work.Logger

object ConstraintTrackingWorkerTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
