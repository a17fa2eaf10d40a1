package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the conversation use case for the current conversation. */
class ConversationActionTask(
   val viewModel: ChatV2ViewModel
): suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
          val useCase = viewModel.conversationUseCase
          // The conversation id is read when the task runs.
          useCase.repository.invoke(viewModel.conversationId)
   }
}
