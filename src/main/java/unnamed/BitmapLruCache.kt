package unnamed

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Simple wrapper for [LruCache] using [Bitmap]
 *
 * @param sizeInKb Size in KB
 */
internal class BitmapLruCache(sizeInKb: Int) : LruCache<Int, Bitmap>(sizeInKb) {
    /**
     * Entries are weighed in KB to match sizeInKb; a 4096-byte bitmap costs 4.
     */
    override fun sizeOf(id: Int, value: Bitmap): Int = value.byteCount / 1024
}
