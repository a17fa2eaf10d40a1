/*
 * Keeps bitmaps in a size-bounded LRU map and passes everything the map removes to bitmapCache, so
 * a dropped bitmap moves on instead of being lost. put chooses between the two by size, get reads
 * only the LRU, and trimMemory shrinks the LRU under memory pressure, which hands the dropped
 * entries to bitmapCache as well.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.graphics.Bitmap

class BitmapMemoryCache(
    maxSize: Int,
    private val bitmapCache: BitmapCache
) : InMemoryCache {
    class Entry(
        val bitmap: Bitmap,
        val extras: Map<String, Any>,
        val size: Int
    )

    // Entries pushed out of this cache are handed over to bitmapCache.
    private val memoryCache = object : LruCache<Cache.CacheKey, Entry>(maxSize) {
        /**
         * An entry weighs the byte count put measured, so maxSize is a byte budget.
         */
        override fun sizeOf(key: Cache.CacheKey, value: Entry): Int = value.size

        /**
         * Runs for every removal, even a replacement with a newValue, and always stores the old
         * entry.
         */
        override fun entryRemoved(
            key: Cache.CacheKey,
            oldValue: Entry,
            newValue: Entry?
        ) {
            bitmapCache.store(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }
    }

    override fun get(key: Cache.CacheKey): Cache.CacheValue? =
        memoryCache.get(key)?.let { entry ->
            Cache.CacheValue(entry.bitmap, entry.extras)
        }

    override fun put(key: Cache.CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        val bytes = BitmapUtils.sizeOf(bitmap)
        val allowedSize = memoryCache.maxSize
        
        // A bitmap of exactly maxSize bytes still fits in the LRU, and one byte more sends it to
        // bitmapCache.
        if (bytes <= allowedSize) {
            memoryCache.put(key, Entry(bitmap, extras, bytes))
            return
        }

        // Too large to keep here: drop any old entry and store the bitmap in the fallback cache.
        memoryCache.remove(key)
        bitmapCache.store(key, bitmap, extras, bytes)
    }

    override fun trimMemory(level: Int) {
        when {
            // A target of -1 is below any total, so every entry is dropped.
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> memoryCache.trimToSize(-1)
            // Levels from RUNNING_LOW up to, but not including, UI_HIDDEN halve the held size, for
            // example 8 MB to 4 MB. Other lower levels leave the cache alone.
            level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                val current = memoryCache.size
                memoryCache.trimToSize(current / 2)
            }
        }
    }
}
