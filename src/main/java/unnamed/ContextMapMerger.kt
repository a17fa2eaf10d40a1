/*
 * Copies the storage's current context values into the given map, replacing any existing keys.
 */
package unnamed

class ContextMapMerger(
    val storage: ContextProvider2,
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map.putAll(storage.getContext().values)
    }
}
