/*
 * Draws a patient's chat entry. MessageDetailsCard shows either the message, when there are
 * details, or a medicine search button otherwise. For a message, MessageContent wires the copy
 * action and the undo and send-again buttons, and MessageBubble places them in a timestamped
 * bubble.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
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
    // Keyed on copyClicked and text, this lambda keeps the same instance across recompositions and
    // is rebuilt only when either key changes; a copy hands over the plain text string.
    val copyClickText = remember(copyClicked, text) { { copyClicked(text) } }
    MessageBubble (
            time = time,
            buttons = {
                UndoUploadButtons (
                        showUndo = showUndo,
                        showUploadAgain = showUpload,
                        undoHighlighted = isHighlighted,
                        undoClicked = undoClicked,
                        uploadAgainClicked = uploadAgainClicked,
                ) { StringContentLambda2(text).invoke(currentComposer, 0) }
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
    // The entry fills the width with small vertical spacing and aligns its content to the top end
    // corner.
    Box(
            modifier.fillMaxWidth().padding(vertical = LocalSpacing.current.small),
            contentAlignment = Alignment.TopEnd
    ) {
            if (hasDetails) {
                // After the named text and time, the arguments go by position: isUndoable to
                // showUndo, isUploadable to showUpload, then highlight and the three callbacks in
                // order. A null text shows as an empty string.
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
                // Without details, only a search button on the secondary container colour is
                // shown, with medium spacing above and below, and a click calls onSearchClicked;
                // text, undo, upload and copy are not used in this branch.
                PrimaryButton(
                        onSearchClicked,
                        Modifier.padding(top = LocalSpacing.current.medium, bottom = LocalSpacing.current.medium),
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                        leadingIcon = { SearchButtonIcon() },
                ) { SearchButtonContent() }
            }
        }
    }

/**
 * A message of the patient's with its time below it, at the end edge: [buttons] is the message with
 * its undo and send-again buttons, on the bubble background when [showBackground]; a click on it
 * calls [onCopy].
 */
@Composable
fun MessageBubble(
        time: ZonedDateTime,
        buttons: @Composable () -> Unit,
        showBackground: Boolean,
        onCopy: () -> Unit,
) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        TimestampedBubble(dateCreated = time, onClick = onCopy) {
            if (showBackground) {
                // The surface takes its shape from BubblePosition.NOT_IN_GROUP with the argument
                // true.
                BubbleSurface(shape = BubblePosition.NOT_IN_GROUP.paddingFor(true)) { buttons() }
            } else {
                buttons()
            }
        }
    }
}

// The magnifier of the medicine search button
@Composable
private fun SearchButtonIcon() {
    // A null content description makes screen readers skip the icon, leaving the label below to
    // describe the button.
    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
}

// The label of the medicine search button
@Composable
private fun SearchButtonContent() {
    // The label comes from a string resource, so it follows the device language.
    Text(text = stringResource(R.string.prescription_search_hint))
}
