/*
 * Checks PdfFileHelper with a stub API: a written response body reads back unchanged, cleaning the
 * cache deletes the file, and a config whose lambda throws IOException makes the write return
 * Result2.Failure instead of throwing.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.elnefen.features.pdf_viewer.file_provider.PdfFileProvider
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PdfFileHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each call builds a new helper, so the helper that cleans is not the one that wrote; the
     * deletion it is asserted to cause therefore has to act on the cache on disk.
     */
    private fun helper(config: PdfViewerConfig = PdfViewerConfig()) =
        PdfFileHelper(context, object : PdfFileApi { override suspend fun getFile(url: String) = "%PDF-1.4".toResponseBody() }, PdfFileProvider(), config)

    @Test
    fun pdfIsCachedAndCleanedAndCopyFailureIsReported() = runBlocking {
        val file = (helper().writeResponseBodyToDisk("%PDF-1.4".toResponseBody(), "form.pdf") as Result2.Success).value
        assertEquals("%PDF-1.4", file.readText())
        assertTrue(helper().cleanCachedFiles())
        assertFalse(file.exists())

        // This lambda throws on every call, so the write meets the IOException and must report it
        // as a Failure.
        val failing = helper(PdfViewerConfig { _, _ -> throw IOException("disk full") })
        assertTrue(failing.writeResponseBodyToDisk("x".toResponseBody(), "a.pdf") is Result2.Failure)
    }
}
