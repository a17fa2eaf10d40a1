/*
 * Adds each finished upload to the reply and counts down the shared pending counter. When the
 * counter reaches zero, it restores the send button, hides the upload list and sends the reply.
 */
package unnamed

import android.view.View

class UploadImageCallback(
    val result: ChatReply.UploadInputReply,
    val pendingCount: IntHolder2,
    val fragment: ChatFragment
) : (UploadParams) -> Unit {
    override fun invoke(uploadParams: UploadParams) {
        result.fileUploads.add(uploadParams)
        pendingCount.value--

        if (pendingCount.value == 0) {
            CommonUtils.logDebug("uploadImagesBot prepared")
            fragment.updateSendButton(false)
            fragment.bindings.uploadImagesList.visibility = View.GONE
            fragment.setupSendButton()
            fragment.chatViewModel.sendBotMessage(result)
        }
    }
}
