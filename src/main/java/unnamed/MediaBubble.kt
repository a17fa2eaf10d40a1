@file:JvmName("MediaBubble")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.ZonedDateTime

/**
 * A text the patient sent, at the end edge in the bubble shape of its place in the group: the undo
 * button beside it while it can be undone (highlighted when undoing failed), the send-again button
 * when sending failed, the error colour when [isError]; a click on the bubble passes [text] to
 * [copyClicked].
 */
@Composable
@JvmName("show")
fun MediaBubble(
    text: String,
    created: ZonedDateTime,
    isShowUndo: Boolean,
    isUndoFailed: Boolean,
    isShowSendingFailed: Boolean,
    groupInfo: BubblePosition,
    isError: Boolean,
    modifier: Modifier = Modifier,
    copyClicked: (String) -> Unit,
    onUndoClicked: () -> Unit,
    onUploadAgainClicked: () -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        UndoUploadButtons(
            showButtons = isShowUndo || isShowSendingFailed,
            showUndo = isShowUndo,
            undoHighlighted = isUndoFailed,
            showUploadAgain = isShowSendingFailed,
            undoClicked = onUndoClicked,
            uploadAgainClicked = onUploadAgainClicked,
        ) {
            TimestampedBubble(dateCreated = created, onClick = { copyClicked(text) }) {
                BubbleSurface(
                    shape = groupInfo.paddingFor(true),
                    color = if (isError) AppTheme.colors.error else AppTheme.colors.accent,
                ) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(AppTheme.spacing.small),
                        style = AppTheme.typography.bodyM,
                        color = if (isError) AppTheme.colors.onError else AppTheme.colors.onAccent,
                    )
                }
            }
        }
    }
}
