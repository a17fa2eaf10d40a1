/*
 * Java callers reach Kotlin's map functions through these @JvmStatic wrappers; several names
 * return the same result.
 */
package unnamed

/**
 * The standard library's map functions under the names the callers use.
 */
object MapUtils {
    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

    @JvmStatic
    fun <K, V> empty(): Map<K, V> = kotlin.collections.emptyMap()

    /**
     * With duplicate keys, the last pair's value wins.
     */
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    @JvmStatic
    fun <K, V> createMap(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    /**
     * This, copyOf and toMutableMap return a new mutable map, so changing it leaves the argument
     * untouched.
     */
    @JvmStatic
    fun <K, V> copy(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()

    @JvmStatic
    fun <K, V> copyOf(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()

    @JvmStatic
    fun <K, V> toMutableMap(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()

    /**
     * Returns a read-only copy rather than a view.
     */
    @JvmStatic
    fun <K, V> toImmutableMap(map: Map<out K, V>): Map<K, V> = map.toMap()

    @JvmStatic
    fun <K, V> copyToLinkedMap(map: Map<out K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)

    /**
     * A read-only view: later changes to the argument show through it.
     */
    @JvmStatic
    fun <K, V> unmodifiable(map: Map<out K, V>): Map<K, V> = java.util.Collections.unmodifiableMap(map)
}
