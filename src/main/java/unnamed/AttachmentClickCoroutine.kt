package unnamed

private suspend fun ChatViewModel.attachmentClickCoroutine(item: ChatItem) {

    if (item is UrlAttachment) {
        when (val getAttachmentUrlResult = chatRepository.getAttachmentUrl(conversationId, item.attachmentId)) {
            is Result2.Success -> {
                // The click event is always dispatched; the download screen opens only when
                // fileDownloadsEnabled is false.
                mClient.dispatchEvent(ChatEvent.AttachmentClicked(item.fileName, getAttachmentUrlResult.value, item.title))
                if (!mClient.config.settings.fileDownloadsEnabled) {
                    navigate(ChatNavigationEvent.NavigateToFileDownload(getAttachmentUrlResult.value, item.title))
                }
            }
            is Result2.Failure -> setError(getAttachmentUrlResult.error)
        }
    } else {
        // Items that are not UrlAttachment only report an error.
        setError(IllegalArgumentException("Unsupported attachment type $item"))
    }
}
