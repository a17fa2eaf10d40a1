package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The body of the attachment row (view type 20, ComposeViewHolder10): the file's name in a bubble,
 * and a click on it opens the attachment (DeferredAction kind 3). The data must be an
 * AttachmentReply, or the cast throws.
 */
internal class HolderContentLambda(
    private val data: ChatMessageState,
    private val holder: ComposeViewHolder10,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last pass: skip the group if the composer allows it
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val row: @Composable () -> Unit = {
            AttachmentRow(
                fileName = (data as AttachmentReply).fileName,
                attachmentClicked = { DeferredAction(3, holder).invoke() },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
