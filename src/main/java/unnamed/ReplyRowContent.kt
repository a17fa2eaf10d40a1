/*
 * Provides a row's content for a system chat message. When it must compose, it resolves the
 * message text against the holder's view context. It then composes SystemMessageBubble with the
 * creation time and the given BubblePosition. The copy callback forwards to the holder's
 * listener.onQuery.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ReplyRowContent(
    private val message: ChatMessageState,
    private val holder: ComposeViewHolder5,
    private val timeFormatter: BubblePosition
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xB) != 2 || !composer.skipping) {
            // The cast throws ClassCastException if message is not a ViewSystemMessage, so this
            // row only handles system messages.
            val text = (message as ViewSystemMessage).text.asString(holder.itemView.context)
            // The system bubble is a Kotlin composable: it is composed here through a composable
            // lambda, run with this row's composer.
            val row: @Composable () -> Unit = {
                SystemMessageBubble(
                    text = text,
                    created = message.created,
                    groupInfo = timeFormatter,
                    onCopy = { holder.listener.onQuery(it) },
                )
            }
            @Suppress("UNCHECKED_CAST")
            (row as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
