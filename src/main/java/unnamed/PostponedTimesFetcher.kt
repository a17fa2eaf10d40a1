package unnamed

internal class PostponedTimesFetcher(
  private val viewModel: ChatV2ViewModel,
) {

  /**
   * Loads postponed times and pushes them to the message‐loader. If the
   * request fails, shows an error and clears any postponed‐times UI.
   */
  suspend fun fetchPostponedTimes() {
    // Success values go to the message loader unchanged. Only Error triggers the error path.
    when (
      val result =
        viewModel.chatRepository.conversationApi.getQueuePostponeTimes(viewModel.conversationId)
    ) {
      is Result2.Success ->
        viewModel.queueController.setPostponedTimes(
          result.value.postponeTimes,
          result.value.showAsap,
        )

      is Result2.Failure -> {
        viewModel.showError(result.error)
        // Clearing after a failed fetch keeps earlier postponed times from staying visible.
        viewModel.queueController.clearPostponedTimes()
      }
    }
  }
}
