/*
 * Retries a failed local image send by removing the failed message and uploading its file again;
 * otherwise it does nothing.
 */
package unnamed

import java.io.File

suspend fun localImageClickJob(it: LocalImageMessage, vm: ChatViewModel) {
    if (it.sendingFailed) {
        vm.chatItemCollection.removeMessage(it)
        vm.uploadImage(File(it.path), vm.conversationId, vm.messages)
    }
}
