/*
 * Composable that lays out the given row content across the full width, inset by contentPadding,
 * packed at the start and centered vertically.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ComposeContentLambda3(
    private val contentPadding: PaddingValues,
    private val content: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // Padding comes after fillMaxWidth, so the row spans the full width and the padding insets
        // the content inside it.
        Row(
            Modifier.fillMaxWidth().padding(contentPadding),
            Arrangement.Start,
            Alignment.CenterVertically,
            content
        )
    }
}
