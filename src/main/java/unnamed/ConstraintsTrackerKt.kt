/*
 * Launches constraint tracking for the spec on the dispatcher combined with a new job, then
 * returns that job as the tracking handle.
 */
package unnamed

private val TAG: String = WorkLogger.tagWithPrefix("WorkConstraintsTracker")

fun ConstraintsTracker.createConstraintsTracker(
    spec: TaskSpec,
    dispatcher: OP,
    listener: ConstraintsListener
): TrackingJob {
    val trackJob = ChatHelpers.createNullJob()
    LaunchHelpers.launch(wrapScope(dispatcher + trackJob), null, null,
        TrackConstraintsBlock(this, spec, listener, null), 3)
    return trackJob
}
