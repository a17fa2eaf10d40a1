package unnamed

import java.io.InputStream
import java.io.OutputStream

/**
 * Settings of the PDF viewer: how a downloaded body is copied into its cache file.
 */
class PdfViewerConfig(
    val fileCopier: FileCopier = FileCopier { input, output -> input.copyTo(output) }
)

fun interface FileCopier {
    fun copy(input: InputStream, output: OutputStream)
}
