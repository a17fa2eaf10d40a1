/*
 * Asks the chat repository for the attachment URL of an image and wraps it with the passed
 * original in a success result, or wraps the repository error.
 */
package unnamed

class AttachmentWidgetUseCase(
    private val chatRepository: ChatRepository
) {

    suspend fun execute(imageId: String, original: String, accountId: String): UrlResolveResult {
        return when (val result = chatRepository.getAttachmentUrl(accountId, imageId)) {
            is Result2.Success -> {
                UrlResolveResult.SuccessUrlResolve(result.value as String, original)
            }

            is Result2.Failure -> {
                UrlResolveResult.Error(result.error)
            }
        }
    }
}
