/*
 * Passes the file, the view model's current conversation id and its chat item collection to the
 * image upload use case, and returns whatever execute returns.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Uploads the image file to the current conversation. */
internal class ImageUploadTask(
    val viewModel: ChatV2ViewModel,
    val file: File
): suspend (CoroutineScope) -> Any? {

   override suspend fun invoke(scope: CoroutineScope): Any? {
        val uploadUseCase = viewModel.imageUploadUseCase
        val conversationId = viewModel.conversationId
        val store = viewModel.chatItemCollection
        return uploadUseCase.execute(file, conversationId, store, false)
   }
}
