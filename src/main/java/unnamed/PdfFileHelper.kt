package unnamed

import android.content.Context
import unnamed.ResponseBody
import se.elnefen.features.pdf_viewer.file_provider.PdfFileProvider
import java.io.File
import java.io.IOException

internal class PdfFileHelper(
    private val context: Context,
    private val fileApi: PdfFileApi,
    fileProvider: PdfFileProvider,
    private val pdfViewerConfig: PdfViewerConfig
) {
    suspend fun writeResponseBodyToDisk(body: ResponseBody, fileName: String): Result<File> {
        return try {
            // create the needed storage directory if it does not yet exist so we can store PDF:s
            val file = File(File(context.cacheDir, "pdf"), fileName)
            val parentDir = file.parentFile as File
            if (!parentDir.exists()) {
                // The result is not checked. If the folder is missing, outputStream() throws an
                // IOException, which becomes Result.Error.
                parentDir.mkdir()
            }
            // Both streams close even when copy throws.
            body.source().inputStream().use { inputStream ->
                file.outputStream().use { outputStream ->
                    pdfViewerConfig.fileCopier.copy(inputStream, outputStream)
                }
            }

            Result.Success(file)
        } catch (exception: IOException) {
            Result.Error("Error while loading the PDF file", exception)
        }
    }
}
