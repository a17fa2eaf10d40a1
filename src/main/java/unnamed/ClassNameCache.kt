package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Utility class for caching class name.
 */
public object ClassNameCache {
    @JvmField
    public val cache = ConcurrentHashMap<KClass<*>, String>()

    /**
     * Return a cached class name
     */
    @JvmStatic
    public fun KClass<*>.cachedName(): String {
        // Check-then-put is not atomic. Concurrent misses on one key may both look up the name,
        // and the last put wins.
        val cached = cache[this]
        if (cached != null) {
            return cached
        }
        val name: String = this.java.name
        cache[this] = name
        return name
    }
}
