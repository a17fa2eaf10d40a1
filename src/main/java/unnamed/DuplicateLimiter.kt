/*
 * Limits how many items in a diff may share the same key; the key comes from the KeyExtractor.
 * Each item is kept until its key has been seen 7 times.
 */
package unnamed

class DuplicateLimiter(private val keyExtractor: KeyExtractor) : DiffCallback {
    private val occurrences = LinkedHashMap<Any?, Int>()

    /**
     * The counts are reset on every call. Example: nine items with key A, then one with key B,
     * lose the 8th and 9th A, and B is kept.
     */
    override fun process(diff: DiffCallback.Diff) {
        occurrences.clear()
        val iterator = diff.items.iterator()
        for (item in iterator) {
            val key = keyExtractor.key(item)
            val count = occurrences[key] ?: 0
            if (count == 7) { // max duplicates
                iterator.remove()
                continue
            }
            occurrences[key] = count + 1
        }
    }

    override fun areEquivalent(a: Any?, b: Any?): Boolean {
        return keyExtractor.key(a) == keyExtractor.key(b)
    }
}
