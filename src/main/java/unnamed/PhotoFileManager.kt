package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The chat's photo files: copies picked images into the cache's images folder, and gives the
 * camera a content uri for the file it writes (through the chat's FileProvider, declared in the
 * manifest with that folder).
 */
class PhotoFileManager(val context: Context) {

    /** Copies the image behind uri into a new file in the cache's images folder. */
    suspend fun copyToFile(uri: Uri): File = withContext(Dispatchers.IO) {
        val dir = File(context.cacheDir, "images").apply { if (!exists()) mkdirs() }
        val file = File.createTempFile("image_${UUID.randomUUID()}", ".jpg", dir)
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        file
    }

    /** A content uri other apps may write to, for a file in the cache's images folder. */
    fun createUri(file: File): Uri = FileProvider.getUriForFile(context, "se.elnefen.chatphotoprovider", file)
}
