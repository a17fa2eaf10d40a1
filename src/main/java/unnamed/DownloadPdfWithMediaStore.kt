/*
 * Downloads a PDF over HTTP into the shared Downloads collection through MediaStore and reports
 * the outcome on the downloader's channel. The entry is inserted as pending, filled through a
 * write file descriptor, then marked not pending so it becomes visible. Any exception is logged
 * and emitted as an Error, and the connection is disconnected whether or not writing succeeded.
 */
package unnamed

import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

suspend fun downloadPdfWithMediaStore(url: String, downloader: AttachmentDownloader, fileName: String) {
    val context = downloader.context
    val channel = downloader.channel
    try {
        var connection = (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            connect()
        }
        try {

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val collection: Uri = MediaUtils2.downloadsContentUri()
        // If MediaStore refuses the insert, the function returns without emitting any result.
        val itemUri = context.contentResolver.insert(collection, values) ?: return

        context.contentResolver.openFileDescriptor(itemUri, "w").use { pfd ->
            val outputStream = ParcelFileDescriptor.AutoCloseOutputStream(pfd)
            val inputStream = connection.inputStream
            // The whole body is buffered in memory before writing; available() only sizes the
            // initial buffer, which is at least 8 KiB.
            val baos = ByteArrayOutputStream(maxOf(8 * 1024, inputStream.available()))
            inputStream.use { it.copyTo(baos, 8 * 1024) }
            outputStream.write(baos.toByteArray())
        }

        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING , 0)
        context.contentResolver.update(itemUri, values, null, null)
        channel.emit(AttachmentDownloader.DownloadResult.Success(collection.lastPathSegment.toString()))
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        CommonUtils.logErrorMessage("attachment download error " +e.localizedMessage)
        channel.emit( AttachmentDownloader.DownloadResult.Error(e.message ?: "Download failed"))
    }
}
