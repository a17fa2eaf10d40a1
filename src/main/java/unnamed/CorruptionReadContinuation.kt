/*
 * Reads the store's raw value once and packs its hash, a flag-chosen count and the raw value into
 * a TaggedValue.
 */
package unnamed

class CorruptionReadContinuation(
    private val dataStore: DataStoreImpl<Any>,
    private val defaultValue: Int,
) {

    suspend operator fun invoke(enable: Boolean): TaggedValue<Any?> {
        val raw = dataStore.readRaw()
        // A null raw read gives a hash of 0 and a null predicate.
        return TaggedValue(
            fetched = raw?.hashCode() ?: 0,
            writeData = if (!enable) {
                defaultValue
            } else {
                dataStore.retryPolicy().fetchCount()
            },
            predicate = raw,
        )
    }
}
