/*
 * Sends an UploadInputReply built from the conversationId and parentId through
 * chatBotHelper.sendUploadReply.
 */
package unnamed

suspend fun skipUploadClickContinuation(vm: ChatViewModel, request: LocalUploadMessage) {
    val reply = ChatReply.UploadInputReply(
        conversationId = vm.conversationId,
        parentId = request.parentId,
    )
    vm.chatBotHelper.sendUploadReply(reply)
}
