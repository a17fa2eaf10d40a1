package unnamed

import android.content.Context
import okhttp3.ResponseBody
import se.elnefen.features.pdf_viewer.file_provider.PdfFileProvider
import java.io.File
import java.io.IOException

internal class PdfFileHelper(
    val context: Context,
    private val fileApi: PdfFileApi,
    fileProvider: PdfFileProvider,
    private val pdfViewerConfig: PdfViewerConfig
) {
    suspend fun writeResponseBodyToDisk(body: ResponseBody, fileName: String): Result2<File> {
        return try {
            // create the needed storage directory if it does not yet exist so we can store PDF:s
            val file = File(File(context.cacheDir, "pdf"), fileName)
            val parentDir = file.parentFile as File
            if (!parentDir.exists()) {
                // The result is not checked. If the folder is missing, outputStream() throws an
                // IOException, which becomes Result2.Failure.
                parentDir.mkdir()
            }
            // Both streams close even when copy throws.
            body.source().inputStream().use { inputStream ->
                file.outputStream().use { outputStream ->
                    pdfViewerConfig.fileCopier.copy(inputStream, outputStream)
                }
            }

            Result2.Success(file)
        } catch (exception: IOException) {
            Result2.Failure("Error while loading the PDF file", exception)
        }
    }

    /**
     * Deletes the "pdf" cache folder and everything in it; true when nothing of it is left.
     */
    /** The file saved before under fileName, or null when there is none. */
    fun loadPdfFile(fileName: String): File? = File(File(context.cacheDir, "pdf"), fileName).takeIf { it.exists() }

    suspend fun fetchPdf(url: String, fileName: String): Result2<File> {
        return try {
            writeResponseBodyToDisk(fileApi.getFile(url), fileName)
        } catch (exception: IOException) {
            Result2.Failure("Error while fetching the PDF file", exception)
        } catch (exception: retrofit2.HttpException) {
            Result2.Failure("Error while fetching the PDF file", exception)
        }
    }

    fun cleanCachedFiles(): Boolean = File(context.cacheDir, "pdf").deleteRecursively()
}
