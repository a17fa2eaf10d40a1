package unnamed

import androidx.work.Logger as WorkLogger

object ConstraintTrackingWorkerTags {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
