package unnamed

import android.net.Uri

/**
 * The attachment picked for the chat answers the web view's file chooser while one waits for it
 * (FileChooserChromeClient keeps its callback in galleryCallback); the callback is answered once.
 */
internal class ChatAttachmentCollector(private val fragment: ChatFragment) {
    suspend fun collect() {
        fragment.chatViewModel.attachments.collect { file ->
            fragment.galleryCallback?.onReceiveValue(arrayOf(Uri.fromFile(file)))
            fragment.galleryCallback = null
        }
    }
}
