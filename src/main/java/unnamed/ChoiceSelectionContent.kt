package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.ZonedDateTime
import androidx.recyclerview.widget.RecyclerView

// The holder of the choice row, as ContentLambda13 hands it in
typealias ChoiceMessageHolder = ComposeViewHolder

@Composable
fun ChoiceSelectionContent(
    where: ChatMessageState,
    isCurrent: Boolean,
    insets: RecyclerView.ViewHolder,
    screen: Int,
) {
    // 0 shows the choice selector, anything else the text selector
    when (screen) {
        0 -> {
            // Screen 0 needs a ChoiceReply2 state and a ChoiceMessageHolder; any other pair fails
            // the cast with ClassCastException.
            val where = where as ChoiceReply2
            // True once a choice is either answered or currently selected.
            val where2 =
                where.choiceInput != null || where.choiceId != null

            // Text of the selected choice, else of the answered choice
            val where3 =
                where.inputOptions.find { it.key == where.choiceId }
                    ?.title ?: where.choiceInput?.title.orEmpty()
            val holder = insets as ChoiceMessageHolder
            ChoiceSelectorHost(
                where2,
                where3,
                (where.inputOptions).map {
                    // Each entry carries the message's itemId, not its own choice id.
                    ChoiceViewData(
                        where.id,
                        it.title,
                        it.key,
                        it.customCallback
                    )
                },
                where.created,
                isCurrent,
                !(where).sendingFailed,
                (where).isDateShown,
                null,
                { holder.onChoiceSelected(where, it) },
                { holder.onEditClicked(where) },
                { holder.onChoiceSubmitted(where) },
                { holder.onDismissed(where) }
            )
        }
        else -> {
            // Any screen other than 0 needs a TextSelectorMessageHolder.
            val holder = insets as TextSelectorMessageHolder
            PatientTheme {
                ComposeTextSelectorHostWidget(
                    where,
                    isCurrent,
                    holder
                )
            }
        }
    }
}

/**
 * The bot's single choice row: while the question is unanswered and current (or opened again),
 * its options as chips, a tap on one handing it to [onChoiceSelected]; once answered, the answer as
 * the patient's bubble, with undo while it is the current question ([onEditClicked]) and send again
 * when sending failed ([onChoiceSubmitted]); a tap on the bubble calls [onDismissed].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChoiceSelectorHost(
    isAnswered: Boolean,
    answer: String,
    choices: List<ChoiceViewData>,
    created: ZonedDateTime,
    isCurrent: Boolean,
    isEnabled: Boolean,
    isExpanded: Boolean,
    modifier: Modifier?,
    onChoiceSelected: (ChoiceViewData) -> Unit,
    onEditClicked: () -> Unit,
    onChoiceSubmitted: () -> Unit,
    onDismissed: () -> Unit,
) {
    Column((modifier ?: Modifier).fillMaxWidth()) {
        if (isAnswered) {
            MediaBubble(
                text = answer,
                created = created,
                isShowUndo = isCurrent,
                isUndoFailed = false,
                isShowSendingFailed = !isEnabled,
                groupInfo = BubblePosition.NOT_IN_GROUP,
                isError = !isEnabled,
                copyClicked = { onDismissed() },
                onUndoClicked = onEditClicked,
                onUploadAgainClicked = onChoiceSubmitted,
            )
        } else if (isCurrent || isExpanded) {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall, Alignment.End),
            ) {
                choices.forEach { choice ->
                    ChoiceChip(text = choice.text, selected = false, onClick = { onChoiceSelected(choice) }, type = ButtonType.SECONDARY)
                }
            }
        }
    }
}

// A picked option: one with its own callback runs it, any other is sent as the answer
internal fun ChoiceMessageHolder.onChoiceSelected(reply: ChoiceReply2, choice: ChoiceViewData) {
    val callback = choice.customCallback
    if (callback != null) callback() else ChoiceInputHandler(this, reply).invoke(choice)
}

// The answer taken back, so the question can be answered again
internal fun ChoiceMessageHolder.onEditClicked(reply: ChoiceReply2) {
    listener.sendReply(ChatReply.UndoLastReply(reply.conversationId, reply.id, null))
}

// The answer whose send failed, sent again under its own localId
internal fun ChoiceMessageHolder.onChoiceSubmitted(reply: ChoiceReply2) {
    val choiceInput = reply.choiceInput ?: return
    listener.sendReply(ChatReply.ChoiceInputReply(reply.conversationId, reply.localId, choiceInput, reply.id, reply.created))
}

// A tap on the answer shows or hides its date
internal fun ChoiceMessageHolder.onDismissed(reply: ChoiceReply2) {
    listener.messages.activateItem(reply.id)
}
