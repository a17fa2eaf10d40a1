package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that updates [fabElevation] with [target].
 *
 * @param fabElevation The [FabElevation] that is to be updated.
 * @param target The [ElevationTarget] passed to [fabElevation].
 */
fun FabElevationJob(fabElevation: FabElevation, target: ElevationTarget): suspend CoroutineScope.() -> Unit = {
    fabElevation.update(target)
}
