package unnamed

/**
 * Loop trough the files to upload, uploading every file with upload api call and then, when none
 * of them failed, send the upload reply
 */
suspend fun ChatBotHelper.uploadImages(
    uploadWrapper: UploadInputReply,
    chatBotHelper: ChatBotHelper
) {
    //set when any upload fails
    val filterError = BooleanHolder2()
    // Every file is attempted even after a failure, so each failed upload gets its own error
    // marker.
    uploadWrapper.fileUploads.forEach { input ->
        val result = chatBotHelper.uploadAttachment(input)
        when (result) {
            is Result2.Success -> {
                logDebug("no error marker")
                input.uploadResponse = result.data
            }
            is Result2.Failure -> {
                logDebug("add error marker")
                getMessages().markFailed(input.localId, true)
                filterError.value = true
            }
        }
    }

    // A single failed upload prevents the reply from being sent.
    if (!filterError.value) {
        sendUploadReply(uploadWrapper)
    }
}
