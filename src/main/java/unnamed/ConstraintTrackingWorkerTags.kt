package unnamed

object ConstraintTrackingWorkerTags {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
