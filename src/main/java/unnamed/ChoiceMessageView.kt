@file:JvmName("ChoiceMessageView")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.ZonedDateTime

/**
 * The bot's single choice question: until it is answered, its options as chips, a tap on one
 * handing it to [onChoiceClicked]; once answered, the picked option as the patient's bubble, with
 * undo while it can be taken back and send again when sending failed; a tap on the bubble copies
 * its text.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("show")
fun ChoiceMessageView(
    isSelected: Boolean,
    selectedOption: String,
    inputOptions: List<UiChoiceInput>,
    created: ZonedDateTime,
    isShowUndo: Boolean,
    isUndoFailed: Boolean,
    isShowSendingFailed: Boolean,
    modifier: Modifier = Modifier,
    onUndoClicked: () -> Unit,
    onSendAgainClicked: () -> Unit,
    onChoiceClicked: (UiChoiceInput) -> Unit,
    copyClicked: (String) -> Unit,
) {
    if (isSelected) {
        MediaBubble(
            text = selectedOption,
            created = created,
            isShowUndo = isShowUndo,
            isUndoFailed = isUndoFailed,
            isShowSendingFailed = isShowSendingFailed,
            groupInfo = BubblePosition.NOT_IN_GROUP,
            isError = isShowSendingFailed,
            modifier = modifier,
            copyClicked = copyClicked,
            onUndoClicked = onUndoClicked,
            onUploadAgainClicked = onSendAgainClicked,
        )
    } else {
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall, Alignment.End),
        ) {
            inputOptions.forEach { option ->
                ChoiceChip(text = option.text, selected = false, onClick = { onChoiceClicked(option) }, type = ButtonType.SECONDARY)
            }
        }
    }
}
