package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView

// The holder of the choice row, as ContentLambda13 hands it in
typealias ChoiceMessageHolder = ComposeViewHolder

// The row's state changes in place (ChatMessageUpdater sets and clears the pick on the same
// ChoiceReply2), so each bind reads it again rather than skipping an unchanged object.
@NonSkippableComposable
@Composable
fun ChoiceSelectionContent(
    where: ChatMessageState,
    isCurrent: Boolean,
    insets: RecyclerView.ViewHolder,
    screen: Int,
) {
    // 0 shows the choice selector, the one kind its row builds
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
            ChoiceMessageView(
                where2,
                where3,
                (where.inputOptions).map {
                    // Each entry carries the message's itemId, not its own choice id.
                    UiChoiceInput(
                        it.title,
                        it.key,
                        where.id,
                        it.customCallback
                    )
                },
                where.created,
                isCurrent,
                (where).undoFailed,
                (where).sendingFailed,
                Modifier,
                // Undo takes the answer back, so the question can be answered again
                { holder.listener.sendReply(ChatReply.UndoLastReply(where.conversationId, where.id, null)) },
                // The answer whose send failed, sent again under its own localId
                { where.choiceInput?.let { holder.listener.sendReply(ChatReply.ChoiceInputReply(where.conversationId, where.localId, it, where.id, where.created)) } },
                ChoiceInputHandler(holder, where),
                { holder.listener.onQuery(it) }
            )
        }
    }
}

