package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.features.pdf_viewer.file_provider.PdfFileProvider

/**
 * The PDF viewer: a file not stored yet is downloaded and shown, and shown from the store the next
 * time; a failed download shows the error dialog.
 */
@RunWith(RobolectricTestRunner::class)
class PdfViewerViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fetched = mutableListOf<String>()
    private var offline = false
    private val api = object : PdfFileApi {
        override suspend fun getFile(url: String) =
            if (offline) throw IOException("offline") else "%PDF-1.4".toResponseBody().also { fetched += url }
    }

    /** As the graph builds it, with the arguments the viewer is opened with. */
    private fun viewer() = PdfViewerViewModel(
        SavedStateHandle(mapOf("PDF_FILE_URL" to "https://files.example/form.pdf", "PDF_FILE_NAME" to "form.pdf", "PDF_FILE_CAPTION" to "Listing form")),
        PdfFileHelper(context, api, PdfFileProvider(), PdfViewerConfig()),
        ErrorMapper(),
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aDownloadedFileIsShownAndLaterShownFromTheStore() {
        val first = viewer().uiState.value
        assertEquals("%PDF-1.4", first.file!!.readText())
        assertFalse(first.isLoading)
        assertEquals(first.file, viewer().uiState.value.file)
        assertEquals(listOf("https://files.example/form.pdf"), fetched)
    }

    @Test
    fun aFailedDownloadShowsTheErrorDialog() {
        offline = true
        val state = viewer().uiState.value
        assertNull(state.file)
        assertFalse(state.isLoading)
        assertTrue(state.dialog is VisibilityState.Visible)
    }
}
