/*
 * Loads the view model's conversation by its conversationId and, on success, emits the loaded
 * value into staffProfile. On failure it only writes a verbose log and emits nothing.
 */
package unnamed

import android.util.Log

internal class CollectStaffProfileLambda(
    private val viewModel: CallViewModel,
) {
    suspend operator fun invoke() {
        when (val conversation = viewModel.conversationRepository.getConversation(
            viewModel.conversationId,
        )) {
            is Result2.Success -> viewModel.staffProfile.emit(conversation.value)
            is Result2.Failure -> CommonUtils.logWithPriority(
                Log.VERBOSE,
                null,
                "Conversation loading failed",
            )
        }
    }
}
