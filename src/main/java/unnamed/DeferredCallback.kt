package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The skip link of an upload row (its annotated caption, tag "skip"): the bot's upload request is
 * answered without images. Only kind 3 is made; a row that holds no upload request ignores it.
 */
class DeferredCallback(
    private val kind: Int,
    private val holder: ViewHolderAdapter,
) : Function1<String, Unit> {
    override fun invoke(tag: String) {
        val listener = holder.listener
        // The position is read at click time, so it is the row's current message.
        val request = listener.messages.getMessage(holder.bindingAdapterPosition) as? LocalUploadMessage ?: return
        listener.core.viewModelScope.launch { skipUploadClickContinuation(listener.core, request) }
    }
}
