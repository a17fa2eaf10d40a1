package unnamed

import android.content.Context
import java.io.File

internal class PdfCacheHolder(context: Context) {
    val bitmapCache: BitmapLruCache
    val cacheDir: File

    init {
        // Max available VM memory, in kilobytes.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Use 1/8th of the available memory for this memory cache.
        val cacheSize = maxMemory / 8

        // Size is in kilobytes: a 256 MB heap gives 262144 KB, so a 32768 KB cache.
        bitmapCache = BitmapLruCache(cacheSize)

        cacheDir = File(context.cacheDir, "___pdf___cache___")
        if(!cacheDir.exists()){
            cacheDir.mkdirs()
        }
    }
}
