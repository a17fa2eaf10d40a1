/*
 * Places the caller's content in a horizontal row that fills the available width, with children
 * centred vertically.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun NoTrailingIconButton(content: @Composable RowScope.() -> Unit) {
    // With fillMaxWidth(1f), the row takes all of the incoming maximum width.
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
