package unnamed

import java.util.UUID

internal class FeedbackCommentSender(
  private val viewModel: ChatV2ViewModel,
  private val rating: Int,
  private val comment: String,
) {

  /**
   * Sends the feedback comment together with the chat item collection,
   * the conversation ID and a newly generated UUID. Shows an error if
   * sending fails.
   */
  suspend fun sendFeedbackComment() {
    // A new UUID is made on every call, so repeated sends never share an identifier.
    val response = viewModel.feedbackCommentUseCase
      .execute(
        viewModel.chatItemCollection,
        rating,
        comment,
        viewModel.conversationId,
        UUID.randomUUID().toString(),
      )

    // Results other than Failure are ignored; success shows nothing.
    if (response is UseCaseResult.Failure) {
      viewModel.showError(response.error)
    }
  }
}
