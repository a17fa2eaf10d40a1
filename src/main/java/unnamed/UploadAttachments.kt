/*
 * Uploads an image attachment to a conversation. It shows a progress dialog, resizes the file and
 * stores a pending local image keyed by the resized path. It then requests upload details for the
 * file's mime type. On success, it copies the returned download URL and key into the pending
 * message and sends an UploadSuccess event carrying the upload URL. On failure, it flags the
 * pending message and reports the error. The resize-failure, success and failure paths each hide
 * the dialog and call updateState(null, null, true).
 */
package unnamed

import java.io.File
import se.elnefen.carealot.internal.data.models.profile.UploadResponse

suspend fun ChatViewModel.uploadAttachments(
    file: File,
    conversationId: String,
    messageStore: MessageStore
) {
    dialogEvents.send(true)

    val resizeResult = runCatching {
        imageResizer.resize(file)
    }

    // A failed resize returns before any local message is stored, so nothing needs flagging.
    val resizedImage = resizeResult.getOrElse { throwable ->
        dialogEvents.send(false)
        updateState(null, null, true)
        setError(throwable)
        return
    }

    // Path and localId are both the resized file path; localId later finds the pending message.
    val params = UploadParams(
        path = resizedImage.file.path,
        conversationId = conversationId,
        aspectRatio = resizedImage.aspectRatio,
        localId = resizedImage.file.path
    )

    analytics.track(ChatTrackingEvent.UploadAttachment)

    val localImage = messageMapper.toLocalImage(params)
    messageStore.addLocalImage(localImage)

    val mimeType =
        chatRepository.bitmapHelper.mimeTypeOf(resizedImage.file.path)

    when (
        val result =
            chatRepository.getAttachmentUrl(conversationId, mimeType)
    ) {
        is Result2.Success -> {
            val response: UploadResponse = result.value

            dialogEvents.send(false)
            updateState(null, null, true)

            val updatedImage =
                messageStore.findPendingByLocalId(params.localId)

            // If the pending message is missing or is not a LocalImageMessage, the store is left
            // unchanged, but UploadSuccess is still sent.
            if (updatedImage is LocalImageMessage) {
                updatedImage.downloadUrl = response.downloadUrl
                updatedImage.attachmentKey = response.key
                updatedImage.sendingFailed = false

                messageStore.replaceLocalImage(updatedImage)
            }

            errorEvents.send(
                ChatViewModel.ChatNavigationEvent.UploadSuccess(
                    WriteMessageParams(
                        params.path,
                        params.conversationId,
                        params.aspectRatio,
                        params.localId,
                        response.key,
                        response.uploadUrl
                    )
                )
            )

            AppLogger.debug("upload url success $response")
        }

        is Result2.Failure -> {
            dialogEvents.send(false)
            updateState(null, null, true)

            // Marks the already-stored local image, found by its localId, as failed.
            messageStore.setLocalFlag(params.localId, true)
            setError(result.error)
        }

        else -> Unit
    }
}
