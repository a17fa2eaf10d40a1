/*
 * Click action for a list item, chosen by kind. Kind 0 looks up the message at the holder's
 * adapter position and, only if one exists, launches a timestamp job on the chat view model's
 * scope. Any other kind passes the card holder's position to its listener's reply handler.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class ItemActionLambda(
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int,
)  : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 needs a ComposeViewHolder2 and any other kind a ComposeCardViewHolder, or
                // the cast throws ClassCastException.
                val viewHolder = holder as ComposeViewHolder2
                val itemHandler = viewHolder.listener
                val position = viewHolder.bindingAdapterPosition
                val message = itemHandler.messages.getMessage(position)
                if (message != null) {
                    val chatViewModel = itemHandler.core
                    chatViewModel.viewModelScope.launch { ChatViewModelTimestampJob(chatViewModel, null).invoke() }
                }
            }

            else -> {
                val cardHolder = holder as ComposeCardViewHolder
                cardHolder.listener.onReplyClicked(
                    cardHolder.bindingAdapterPosition
                )
            }
        }
    }
}
