/*
 * Drives a PDF viewer screen. It reads the file URL, name and caption from saved state, tries a
 * locally stored copy first and downloads the file only when no copy is found. The results and any
 * error end up in a single state flow, which the screen observes.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

internal class PdfViewerViewModel(
    savedStateHandle: SavedStateHandle,
    private val pdfFileHelper: PdfFileHelper,
    private val errorMessageFactory: ErrorMapper
) : ViewModel() {

    /**
     * The !! makes a missing argument throw when the view model is created.
     */
    private val fileUrl = savedStateHandle.get<String>("PDF_FILE_URL")!!
    private val fileName = savedStateHandle.get<String>("PDF_FILE_NAME")!!
    private val caption = savedStateHandle.get<String>("PDF_FILE_CAPTION")!!
    val uiState = MutableStateFlow(UiState(caption = caption))

    /** The viewer's state: the file once there, loading while it downloads, an error dialog. */
    data class UiState(
        val caption: String,
        val file: File? = null,
        val isLoading: Boolean = false,
        val dialog: VisibilityState = VisibilityState.Hidden,
    )

    init {
        val fileName = savedStateHandle.get<String>("PDF_FILE_NAME")!!
        viewModelScope.launch {
            val file = pdfFileHelper.loadPdfFile(fileName)
            if (file == null) {
                // Loading is shown only on the download path; a local hit goes straight to the
                // file.
                uiState.update { it.copy(isLoading = true) }
                fetchPdfFile()
            } else {
                uiState.update { it.copy(file = file, isLoading = false) }
            }
        }
    }

    private suspend fun fetchPdfFile() {
        val result = pdfFileHelper.fetchPdf(
            fileUrl,
            fileName
        )
        // Either way loading ends. On failure the file is cleared, then the error is mapped into
        // dialog data and made visible in a second update.
        when (result) {
            is Result2.Failure ->
                uiState.update { it.copy(file = null, isLoading = false) }

            is Result2.Success ->
                uiState.update { it.copy(file = result.value, isLoading = false) }
        }
        if (result is Result2.Failure) {
            val dialog = errorMessageFactory.map(result.error)
            uiState.update { it.copy(dialog = VisibilityState.Visible(dialogData = dialog)) }
        }
    }
}
