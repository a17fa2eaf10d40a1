package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A text message from the server in the chat list: the text in a bubble shaped by its place in the
 * group, at the end edge and in the accent colour when the patient sent it (its view type 2, as
 * opposed to the staff's 3); a click goes to the row listener's onMessageClicked. [isSelf], the
 * adapter's newest undo entry, draws nothing on a text row.
 */
@Composable
internal fun ServerTextContent(message: ServerRating, isSelf: Boolean, bubblePosition: BubblePosition, holder: SearchHandler) {
    val isOwn = message.viewType == 2
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (isOwn) Alignment.End else Alignment.Start,
    ) {
        TimestampedBubble(
            dateCreated = message.created,
            onClick = { holder.listener.onMessageClicked(holder.bindingAdapterPosition) },
        ) {
            BubbleSurface(
                shape = bubblePosition.paddingFor(isOwn),
                color = if (isOwn) AppTheme.colors.accent else AppTheme.colors.bubbleBackground,
            ) {
                Text(
                    text = message.text,
                    modifier = Modifier.padding(AppTheme.spacing.small),
                    style = AppTheme.typography.bodyM,
                    color = if (isOwn) AppTheme.colors.onAccent else AppTheme.colors.textPrimary,
                )
            }
        }
    }
}
