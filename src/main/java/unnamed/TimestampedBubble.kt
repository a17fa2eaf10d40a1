package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.ZonedDateTime

/**
 * A chat bubble with the time it was created below it; a click anywhere on it calls [onClick].
 */
@Composable
fun TimestampedBubble(
    dateCreated: ZonedDateTime,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.clickable(onClick = onClick)) {
        content()
        Text(
            text = formatTime(dateCreated),
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            style = AppTheme.typography.labelXs,
            color = AppTheme.colors.textSecondary,
        )
    }
}
