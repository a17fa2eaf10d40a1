/*
 * Collects navigationEventsFlow into a Collector that logs each Boolean it receives; on true, the
 * fragment gets a new upload picker and then shows its attachment dialog.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChatUploadEnabledCollector(
    private val viewModel: ChatViewModel,
    private val chatViewModel: ChatFragment,
) {
    suspend fun collect() {
        viewModel.navigationEventsFlow.collect(Collector(chatViewModel))
    }

    private class Collector(
        private val chatViewModel: ChatFragment,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            CommonUtils.logDebug("upload: enableUpload $value")

            if (value) {
                // The picker is set before the dialog opens; a false value only logs.
                chatViewModel.uploadImagesPicker = chatViewModel::uploadImagesBot
                chatViewModel.showAttachmentDialog()
            }
        }
    }
}
