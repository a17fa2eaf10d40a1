package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.time.ZonedDateTime

@Composable
fun MessageContent(
        text: String,
        time: ZonedDateTime,
        showUndo: Boolean,
        showUpload: Boolean,
        isHighlighted: Boolean,
        undoClicked: () -> Unit,
        uploadAgainClicked: () -> Unit,
        copyClicked: (String) -> Unit,
) {
    // Keyed on both copyClicked and text, so the bubble gets the same lambda until either changes,
    // and a copy always sends the current text.
    val copyClickText = remember(copyClicked, text) { { copyClicked(text) } }
    MessageBubble (
            time = time,
            buttons = {
                UndoUploadButtons (
                        showUndoButton = showUndo,
                        showUploadAgainButton = showUpload,
                        isHighlighted = isHighlighted,
                        onUndoClicked = undoClicked,
                        onUploadAgainClicked = uploadAgainClicked,
                ) { StringContentLambda2(text) }
            },
            showBackground = true,
            onCopy = copyClickText,
    )
}

@Composable
fun MessageDetailsCard(
        created: ZonedDateTime,
        text: UiText?,
        hasDetails: Boolean,
        isUndoable: Boolean,
        isUploadable: Boolean,
        modifier: Modifier = Modifier,
        isHighlighted: Boolean = false,
        onSearchClicked: () -> Unit,
        onUndoClicked: () -> Unit,
        uploadAgainClicked: () -> Unit,
        copyClicked: (String) -> Unit
) {
    // TopEnd keeps the narrower search button at the top right of the full-width card.
    Box(
            modifier.fillMaxWidth().padding(vertical = LocalSpacing.current.small),
            contentAlignment = Alignment.TopEnd
    ) {
            // Without details, the card shows only a search button and ignores text and the undo
            // and upload flags.
            if (hasDetails) {
                // The Booleans are passed by position: isUndoable fills showUndo and isUploadable
                // fills showUpload, so their order must match. A null text shows and copies as an
                // empty string.
                MessageContent(
                        text = text?.asString(LocalContext.current) ?: "",
                        time = created,
                        isUndoable,
                        isUploadable,
                        isHighlighted,
                        onUndoClicked,
                        uploadAgainClicked,
                        copyClicked
                )
            } else {
                PrimaryButton(
                        onSearchClicked,
                        Modifier.padding(top = LocalSpacing.current.medium, bottom = LocalSpacing.current.medium),
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                        leadingIcon = { SearchButtonIcon() },
                ) { SearchButtonContent() }
            }
        }
    }
