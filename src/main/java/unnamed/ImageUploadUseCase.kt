/*
 * Uploads a chat image in two stages: it resizes the file, shows or re-flags a local placeholder
 * in the MessageStore, uploads the image through ChatRepository, then writes the image message.
 * The resized file's path is used as both the path and the local id, so every store lookup and
 * flag update is keyed on it. A failed upload or a failed write sets that entry's local flag to
 * true, and a retry clears it to false first.
 */
package unnamed

import java.io.File
import se.elnefen.carealot.internal.data.models.profile.UploadResponse

class ImageUploadUseCase(
    private val chatRepository: ChatRepository,
    private val imageResizer: ImageResizer,
    private val messageMapper: ChatMessageFactory
) {

    suspend fun execute(
        imageFile: File,
        conversationId: String,
        store: MessageStore,
        isRetry: Boolean
    ): RequestResult {
        // Any exception, from resizing, encoding or the casts, becomes RequestResult.RequestResultError. The
        // returns inside this inline block exit execute directly, so fold only handles thrown
        // exceptions.
        return kotlin.runCatching {
            val resizeResult = imageResizer.resize(imageFile)
            val resizedPath = resizeResult.file.path
            val uploadParams = UploadParams(
                resizedPath,
                conversationId,
                resizeResult.aspectRatio,
                resizedPath
            )
            // On a retry the placeholder is already in the store, so only its flag is reset.
            // Otherwise a new local image message is built from the upload params and added.
            if (isRetry) {
                store.updateLocalFlag(resizedPath, false)
            } else {
                val display = messageMapper.createLocalImageMessage(uploadParams)
                store.addLocalImage(display)
            }
            val base64 =  chatRepository.bitmapHelper.getMimeType(resizeResult.file.path)
            val apiResult = chatRepository.uploadImage(
                conversationId,
                base64)
            when(apiResult) {
                is Result2.Success -> {
                    val uploadResult = apiResult.value as UploadResponse
                    // The safe cast gives null if no pending entry exists or it is another type.
                    // In that case the replacement is skipped, but the message write still goes
                    // ahead.
                    val existing =
                        store.getPendingByLocalId(uploadParams.localId) as? LocalImageMessage
                    existing?.let { imageMsg ->
                        store.replaceLocalImage(
                            imageMsg.copy(
                                downloadUrl = uploadResult.downloadUrl,
                                attachmentKey = uploadResult.key
                            )
                        )
                    }
                    val params =
                        WriteMessageParams(
                            uploadParams.path,
                            uploadParams.conversationId,
                            uploadParams.aspectRatio,
                            uploadParams.localId,
                            uploadResult.key,
                            uploadResult.url
                        )
                    // The outcome of writing the message becomes the result of execute directly.
                    return uploadImage(params, store)
                }
                is Result2.Failure -> {
                    store.updateLocalFlag(uploadParams.localId, true)
                    return RequestResult.RequestResultError(apiResult.error)
                }
            }
        }.fold(
            onSuccess = { it },
            onFailure = { RequestResult.RequestResultError(it) }
        )
    }

    private suspend fun uploadImage(
        params: WriteMessageParams,
        store: MessageStore
    ): RequestResult {
        // On success, the file at the localId returned by the write is deleted before success is
        // reported.
        when (val imageWriteResult = chatRepository.writeImageMessage(params)) {
            is Result2.Failure -> {
                store.updateLocalFlag(params.localId, true)
                return RequestResult.RequestResultError(imageWriteResult.error)
            }
            is Result2.Success -> {
                val imageResult = imageWriteResult.value as SendImageResult
                File(imageResult.localId).delete()
                return RequestResult.RequestResultSuccess
            }
        }
    }
}
