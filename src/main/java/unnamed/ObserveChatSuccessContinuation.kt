/*
 * Suspends while the chat view model's profile repository selects the given profile id.
 */
package unnamed

internal class ObserveChatSuccessContinuation(
    private val viewModel: ChatViewModel,
    private val profileId: String
) {

    suspend fun invoke() {
            viewModel.profileRepository.updateSelectedProfile(profileId)
    }
}
