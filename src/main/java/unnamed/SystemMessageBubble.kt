@file:JvmName("SystemMessageBubble")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.ZonedDateTime

/**
 * A message from the system in the conversation, in the bubble shape of its place in the group;
 * a click passes [text] to [onCopy].
 */
@Composable
@JvmName("show")
fun SystemMessageBubble(
    text: String,
    created: ZonedDateTime,
    groupInfo: BubblePosition,
    modifier: Modifier = Modifier,
    onCopy: (String) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        TimestampedBubble(dateCreated = created, onClick = { onCopy(text) }) {
            BubbleSurface(shape = groupInfo.paddingFor(false)) {
                Text(
                    text = text,
                    modifier = Modifier.padding(AppTheme.spacing.small),
                    style = AppTheme.typography.bodyM,
                    color = AppTheme.colors.textPrimary,
                )
            }
        }
    }
}
