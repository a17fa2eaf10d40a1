@file:JvmName("VoiceBubble")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.time.ZonedDateTime

/**
 * The bot's medicine question in the chat v2 list: before a medicine is picked, the search button
 * (onSearchClicked); after, the medicine as the patient's answer with its undo and send-again
 * buttons (MediaBubble), copied on click.
 */
@Composable
@JvmName("show")
fun PrescriptionQuestionRow(
    created: ZonedDateTime,
    medicineName: UiText,
    isMedicineSelected: Boolean,
    isShowUndo: Boolean,
    isUndoFailed: Boolean,
    modifier: Modifier = Modifier,
    isShowSendingFailed: Boolean = false,
    onSearchClicked: () -> Unit,
    onUndoClicked: () -> Unit,
    onSendAgainClicked: () -> Unit,
    onCopy: (String) -> Unit,
) {
    if (isMedicineSelected) {
        MediaBubble(medicineName.asString(LocalContext.current), created, isShowUndo, isUndoFailed, isShowSendingFailed, BubblePosition.NOT_IN_GROUP, false, modifier, onCopy, onUndoClicked, onSendAgainClicked)
    } else {
        ChatTextButton(stringResource(R.string.prescription_search_hint), modifier, onSearchClicked)
    }
}
