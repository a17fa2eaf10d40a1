package unnamed

import se.elnefen.util.Region

/**
 * Ignores the region it is given and is used as a noop.
 */
object RegionIgnoringLambda : (Region) -> Unit {
    /**
     * It holds no state, so the one shared instance can serve wherever a region callback is
     * required.
     */
    override operator fun invoke(region: Region) {
    }

}
