package unnamed

internal suspend fun ChatViewModel.attachmentClickCoroutine(item: ChatItem) {

    if (item is AttachmentReply) {
        when (val getAttachmentUrlResult = chatRepository.getAttachmentUrl(conversationId, item.key)) {
            is Result2.Success -> {
                // The click event is always dispatched; the download opens only when the host app
                // has no attachment logic of its own.
                carealot.dispatchEvent(ChatEvent.OnAttachmentClicked(conversationId, getAttachmentUrlResult.value, item.fileName))
                if (!carealot.config.legacy.isCustomAttachmentLogic) {
                    navigate(ChatNavigationEvent.NavigateToFileDownload(getAttachmentUrlResult.value, item.fileName))
                }
            }
            is Result2.Failure -> setError(getAttachmentUrlResult.error)
        }
    } else {
        // Items that are not attachment replies only report an error.
        setError(IllegalArgumentException("Unsupported attachment type $item"))
    }
}
