/*
 * Re-uploads a locally stored image to the view model's conversation, keeps the loading flag on
 * while the upload runs, and shows any upload error.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.flow.update

class RetrySendImageContinuation(
    private val viewModel: ChatViewModel,
    private val imageMessage: LocalImageMessage,
) {
    suspend fun run() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        val file = File(imageMessage.path)
        when (
            val result =
                viewModel.imageUploadUseCase.upload(
                    file = file,
                    conversationId = viewModel.conversationId,
                    itemCollection = viewModel.chatItemCollection,
                    processImages = true,
                )
        ) {
            is RequestResult.RequestResultError -> viewModel.showError(result.error)
            else -> Unit
        }
        // Runs after both success and error results, so the loading flag is reset in either case.
        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
