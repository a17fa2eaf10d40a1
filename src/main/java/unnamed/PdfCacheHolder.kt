package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

internal class PdfCacheHolder(context: Context) {
    val memoryCache: BitmapLruCache
    val cacheDir: File

    init {
        // Max available VM memory, in kilobytes.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Use 1/8th of the available memory for this memory cache.
        val cacheSize = maxMemory / 8

        // Size is in kilobytes: a 256 MB heap gives 262144 KB, so a 32768 KB cache.
        memoryCache = BitmapLruCache(cacheSize)

        cacheDir = File(context.cacheDir, "___pdf___cache___")
        if(!cacheDir.exists()){
            cacheDir.mkdirs()
        }
    }

    // A page that no disk file holds yet reads as null.
    fun getFromDiskCache(file: File): Bitmap? =
        if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
}
