/*
 * Copies the SDK's current state into the map, overwriting existing keys.
 */
package unnamed

class SourceMapFiller(val source: InternalSdk) : (MutableMap<String, String>) -> Unit {

    override fun invoke(map: MutableMap<String, String>) {
        map.putAll(source.currentState().toMap())
    }
}
