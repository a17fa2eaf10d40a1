package unnamed

import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.RecyclerView

@Composable
fun ChoiceSelectionContent(
    where: ChatMessageState,
    isCurrent: Boolean,
    insets: RecyclerView.s,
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
                where.answeredChoice != null || where.selectedChoiceId != null

            // Text of the selected choice, else of the answered choice
            val where3 =
                where.choices.find { it.id == where.selectedChoiceId }
                    ?.text ?: where.answeredChoice?.text.orEmpty()
            val holder = insets as ChoiceMessageHolder
            ChoiceSelectorHost(
                where2,
                where3,
                (where.choices).map {
                    // Each entry carries the message's itemId, not its own choice id.
                    ChoiceViewData(
                        where.itemId(),
                        it.text,
                        it.id,
                        it.onClick
                    )
                },
                where.timestamp(),
                isCurrent,
                (where).isEnabled,
                (where).isExpanded,
                null,
                { holder.onChoiceSelected(where) },
                { holder.onEditClicked() },
                { holder.onChoiceSubmitted(where) },
                { holder.onDismissed() }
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
