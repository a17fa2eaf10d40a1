/*
 * Shows either a row of choice chips with a confirm button while sentIds is empty, or one message
 * bubble naming the sent choices. Chip taps add or remove ids in a remembered selection;
 * confirming hands that selection to confirmChoice, clears it and bumps a key that rebuilds every
 * chip so their own selected flags reset too.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.time.ZonedDateTime

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SentStatusScreen(
    inputOptions: List<UiChoiceInput>,
    sentIds: List<String>,
    dateTime: ZonedDateTime,
    isDateShown: Boolean,
    isActive: Boolean,
    created: Boolean,
    modifier: Modifier = Modifier,
    undoClicked: () -> Unit,
    uploadAgainClicked: () -> Unit,
    confirmChoice: (List<String>) -> Unit,
    copyClicked: (String) -> Unit,
) {
    // Each change stores a new SelectedIds built from a copied set instead of mutating the current
    // one.
    val selectedInput = remember { mutableStateOf(SelectedIds()) }
    // Used only as a key for the chips; incrementing it discards and recreates them.
    val chipResetKey = remember { mutableStateOf(0) }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacing.medium),
        contentAlignment = Alignment.TopEnd,
    ) {
        if (sentIds.isEmpty()) {
            Column {
                FlowRow(
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.small)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall, Alignment.End),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
                ) {
                    // Changing the key drops the remembered state of every chip inside, which is
                    // how a confirmation deselects them on screen.
                    key(chipResetKey.value) { inputOptions.forEach {
                        // The remembered lambdas read selectedInput.value at call time, so they
                        // see the current selection across recompositions; adding an id that is
                        // already present leaves the set unchanged.
                        ConfirmButton(
                            inputText = it.choiceId,
                            label = it.text,
                            onClick = remember {
                                { id: String -> selectedInput.value = SelectedIds((selectedInput.value.ids + id).toMutableSet()) }
                            },
                            onLongClick = remember {
                                { id: String -> selectedInput.value = SelectedIds((selectedInput.value.ids - id).toMutableSet()) }
                            },
                        )
                    } }
                }

                // The selection is copied to a list before confirmChoice runs and cleared
                // afterwards, so the callback never sees the reset; the button stays disabled
                // while nothing is selected.
                PrimaryButton(
                    onClick = {
                        val selectedIds = selectedInput.value.ids.toList()
                        confirmChoice(selectedIds)
                        selectedInput.value = SelectedIds()
                        chipResetKey.value++
                    },
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.small, bottom = AppTheme.spacing.small)
                        .fillMaxWidth(),
                    enabled = selectedInput.value.ids.isNotEmpty(),
                    shape = AppTheme.shapes.medium,
                    contentPadding = PaddingValues(vertical = AppTheme.spacing.small),
                ) { Text(text = stringResource(R.string.confirm_input)) }
            }
        } else {
            val separator = stringResource(id = R.string.sent)
            // The index refers to the position in sentIds, not in the resulting text parts
            val sentText = sentIds.mapIndexedNotNull { index, id ->
                inputOptions.firstOrNull { e -> e.choiceId == id }?.text?.let { e ->
                    val v = e.replaceFirstChar { it.uppercase() }
                    // For ids a, b, c whose options read yes, no, maybe and a separator S, the
                    // parts are "Yes", ", No" and " S Maybe", joined to "Yes, No S Maybe"; a
                    // single id gives just "Yes", and ids with no matching option are dropped.
                    when (index) {
                        0 -> v
                        sentIds.size - 1 -> " $separator $v"
                        else -> ", $v"
                    }
                }
            }.joinToString("")

            // The bubble is always ungrouped and never in error; dateTime becomes its creation
            // time and the three flags feed its undo and failure indicators.
            MediaBubble(
                text = sentText,
                created = dateTime,
                isShowUndo = isDateShown,
                isUndoFailed = isActive,
                isShowSendingFailed = created,
                groupInfo = BubblePosition.NOT_IN_GROUP,
                isError = false,
                onUndoClicked = undoClicked,
                onUploadAgainClicked = uploadAgainClicked,
                copyClicked = copyClicked
            )
        }
    }
}

/**
 * Each tap alternates: the first reports the id through onClick, the next through onLongClick, and
 * so on, flipping the chip's selected look each time.
 */
@Composable
fun ConfirmButton(
    inputText: String,
    label: String,
    onClick: (String) -> Unit,
    onLongClick: (String) -> Unit,
) {

    // This is local to each chip; the parent's confirm resets it by recreating the chips.
    val popupLabel = remember { mutableStateOf(false) }

    ChoiceChip(
        text = label,
        selected = popupLabel.value,
        onClick = {
            if (popupLabel.value) onLongClick(inputText) else onClick(inputText)
            popupLabel.value = !popupLabel.value
        },
        type = ButtonType.SECONDARY,
    )
}
