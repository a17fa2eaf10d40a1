/*
 * Clears or merges the user-property events buffered in an EventBuffer2. clear holds the buffer's
 * lock, while mergeProperties works on what drainEvents returns and changes the prototype event in
 * place.
 */
package unnamed

class PropertyStore(val storage: EventBuffer2) : PropertyOperations {
    override suspend fun clear() {
        synchronized(storage.lock) {
            storage.events.clear()
        }
    }

    override suspend fun mergeProperties(): Event? {
        val events = storage.drainEvents()
        // If nothing was drained or the first batch is empty, the result is null and no event is
        // changed.
        if (events.isEmpty() || events[0].isEmpty()) {
            return null
        }

        // Only the first batch is merged; its first event receives the combined "$set" values
        val batch = events[0]
        val prototype = batch[0]

        val mergedSets = FallbackEngine.copyNonNullValues(prototype.userProperties!!["\$set"] as MutableMap<String, Any?>)

        val otherEvents = batch.subList(1, batch.size)
        val merged = mutableMapOf<String, Any?>()
        for (event in otherEvents) {
            // Every event needs userProperties with a "$set" map, or the !! or the cast throws.
            val userProps = event.userProperties!!
            val eventSets = (userProps["\$set"] as MutableMap<String, Any?>)
            merged.putAll(FallbackEngine.copyNonNullValues(eventSets))
        }
        // Later events win on shared keys, so {a:1} followed by {a:2,b:3} gives {a:2,b:3}.
        mergedSets.putAll(merged)
        prototype.userProperties!!.put("\$set", mergedSets)
        return prototype
    }
}
