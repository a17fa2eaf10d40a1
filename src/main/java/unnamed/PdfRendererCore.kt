/*
 * Wraps a PdfRenderer opened on the given file descriptor and keeps page bitmaps in a memory cache
 * backed by a disk cache. At construction it deletes and recreates a cache folder under the app
 * cache directory. New bitmaps go into memory at once and are written to disk on an IO coroutine.
 * Reads check memory first, then disk. pageCount and closeAllPages lock on the instance.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PdfRendererCore(
    private val context: Context,
    fileDescriptor: ParcelFileDescriptor
) {

    private val pages = ConcurrentHashMap<Int, PdfRenderer.Page>()

    private val bitmapCache = PdfCacheHolder(context)

    /**
     * Must stay above renderer: initializers run in declaration order, so renderer's also block
     * sets true after this false default instead of being reset by it.
     */
    private var isOpen = false

    // Marked open as soon as the renderer has been created
    private val renderer: PdfRenderer? = PdfRenderer(fileDescriptor).also { isOpen = true }

    init {
        // Runs after renderer is built, and any existing folder is wiped, so each new instance
        // starts with an empty folder.
        val rendererCacheFolder = File(context.cacheDir, "___pdf___cache___")
        if (rendererCacheFolder.exists()) rendererCacheFolder.deleteRecursively()
        rendererCacheFolder.mkdirs()
    }

    val pageCount: Int
        get() {
            synchronized(this) {
                // Reports 0 when not open or when there is no renderer.
                if (!isOpen) {
                    return 0
                }

                return renderer?.pageCount ?: 0
            }
        }

    val mapCache = mutableMapOf<Int, Bitmap?>()

    fun getBitmap(index: Int): Bitmap? {
        // On a memory miss, reads the disk file named after the page index inside the holder's
        // cacheDir.
        return bitmapCache.memoryCache.get(index) ?: bitmapCache.getFromDiskCache(
            bitmapCache.cacheDir.resolve(index.toString())
        )
    }

    fun cacheBitmap(index: Int, bitmap: Bitmap) {
        bitmapCache.memoryCache.put(index, bitmap)
        // The disk write runs in a fresh scope, so no owner's lifecycle cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            unnamed.AddBitmapToCacheJob(bitmapCache, index, bitmap, null).invoke(this, null)
        }
    }

    fun closeAllPages() {
        synchronized(this) {
            pages.values.forEach { page ->
                try {
                    page.close()
                } catch (ex: IllegalStateException) {
                    Log.e("PDFRendererCore", "Page was already closed")
                }
            }

            pages.clear()
        }
    }
}
