/*
 * Keeps the outcome of suspend font loaders per font family, so a repeated load returns the stored
 * result instead of running the loader again. Non-null results go to a 16-entry LRU cache and null
 * results go to a separate map, with one lock guarding both. The loader runs outside the lock, so
 * concurrent first loads of one font may each call their loader.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.ui.text.caches.LruCache
import androidx.compose.ui.text.caches.SimpleArrayMap
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.compose.ui.text.platform.SynchronizedObject

class TypefaceLoader {
    val resultCache = LruCache<Key, AsyncTypefaceResult>(CacheSize)
    val pendingCache = SimpleArrayMap<Key, AsyncTypefaceResult>(0)
    val lock = SynchronizedObject()

    /**
     * Loads [font] using [loader], or returns the cached result if previously loaded.
     */
    suspend fun load(font: FontFamily, platformLoader: PlatformFontLoader, loader: suspend () -> Any?): Any? {
        // The loader key is always null and platformLoader is unused, so entries differ only by
        // font family.
        val key = Key(font, null)
        val asyncResult = synchronized(lock) {
            resultCache[key] ?: pendingCache[key]
        }

        // A stored null comes back from pendingCache as a non-null wrapper, so a load that
        // returned null is not retried.
        if (asyncResult != null) {
            return asyncResult.result
        }

        return loader().also {
            putResult(key, result = it)
        }
    }

    /**
     * Allows you to manually put a result in the cache.
     */
    fun putResult(font: FontFamily, platformLoader: PlatformFontLoader, result: Any?) =
        putResult(
            key = Key(font, null),
            result = result
        )

    // Null results go to pendingCache, all others to resultCache.
    private fun putResult(key: Key, result: Any?) {
        synchronized(lock) {
            if (result == null) {
                pendingCache.put(key, AsyncTypefaceResult(result = null))
            } else {
                resultCache.put(key, AsyncTypefaceResult(result = result))
            }
        }
    }

    class AsyncTypefaceResult(val result: Any?) {
        override fun equals(other: Any?): Boolean = (other is AsyncTypefaceResult
                && result == other.result)

        /**
         * Agrees with equals: equal results give equal hashes, and a null result hashes to 0.
         */
        override fun hashCode() = result?.hashCode() ?: 0

        override fun toString(): String {
            return "AsyncTypefaceResult(result=$result)"
        }
    }

    data class Key(
        val font: FontFamily,
        val loaderKey: Any?
    )

    private companion object {
        const val CacheSize = 16
    }
}
