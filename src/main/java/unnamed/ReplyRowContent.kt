package unnamed

import androidx.compose.runtime.Composer

class ReplyRowContent(
    private val message: ChatMessageState,
    private val holder: ComposeViewHolder5,
    private val timeFormatter: BubblePosition
) : Function2<Composer, Int, Unit> {
    /**
     * When the low change bits equal 2 and the composer is skipping, nothing changed and the whole
     * group is skipped.
     */
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xB) != 2 || !composer.skipping) {
            // Message must be a ViewSystemMessage; the cast throws otherwise.
            ChatMessageKt.chatMessage(
                text = (message as ViewSystemMessage).text.asString(holder.itemView.context),
                time = message.created,
                decoration = timeFormatter,
                alignment = null,
                onClick = ActionLambda(3, holder),
                composer = composer,
                changed = 64,
                decorationAlignment = 8
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
