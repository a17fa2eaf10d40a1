/*
 * Lays out a full-width row with the primary action button at the start and a second button, built
 * from the video content, pushed to the far end.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
private fun RowYn(
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    content: ExerciseVideoViewModel.UiState.VideoContent
) {
    Row(Modifier.fillMaxWidth()) {
        ActionButton(onClick = onClick, content = ActionRowSingletons.primaryButtonContent)
        // The weighted spacer with fill set to true takes all the remaining width, which pushes
        // the second button to the end of the row.
        Spacer(Modifier.weight(1f, true))
        ActionButton(
            onClick = remember(onCheckedChange, content) {
                CheckedCallback(onCheckedChange, content)
            },
            content = VideoContentSlot(content)
        )
    }
}
