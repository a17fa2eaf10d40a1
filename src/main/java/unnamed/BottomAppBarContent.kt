/*
 * Renders a chat input row with a multi-line editor, which holds its own text state, and a round
 * action button. Each edit updates that state and calls onSecondaryAction. A click sends the typed
 * text through onTextChanged when it is non-blank, otherwise it calls onAction. The button is
 * enabled only for clinic chat, and outside clinic chat the software keyboard is hidden whenever
 * the row composes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

class BottomAppBarContent(
    private val onSecondaryAction: () -> Unit,
    private val onAction: () -> Unit,
    private val onTextChanged: (String) -> Unit,
    private val isClinicChat: Boolean
) : RowContent {

    @Composable
    override fun RowScope.Content() {
        val text = remember {
            mutableStateOf(TextFieldValue(""))
        }

        val keyboardController = LocalSoftwareKeyboardController.current

        // This runs on every recomposition, so in non-clinic chat the keyboard is hidden again
        // each time this content recomposes, not just once.
        if(!isClinicChat) {
            keyboardController?.hide()
        }

        ChatMessageEditText(
            text.value,
            remember(onSecondaryAction) {
                { value: TextFieldValue ->
                    text.value = value
                    onSecondaryAction()
                }
            },
            Modifier
                .padding(horizontal = AppTheme.spacing.inset, vertical = AppTheme.spacing.gap)
                .weight(1f),
            expanded = isClinicChat,
            label = if (isClinicChat) stringResource(R.string.label_add_a_message) else null,
            singleLine = false,
            maxLines = 6
        )

        // isNotBlank treats whitespace-only text as empty, so "   " makes the click call onAction
        // instead of sending.
        val hasText = text.value.text.isNotBlank()

        IconButton(
            onClick = remember(hasText, onTextChanged, onAction) {
                {
                    if (hasText) {
                        onTextChanged(text.value.text)
                    } else {
                        onAction()
                    }
                }
            },
            modifier = Modifier
                .padding(end = AppTheme.spacing.gap)
                .height(48.dp)
                .background(
                    if (isClinicChat) AppTheme.colors.accent else AppTheme.colors.neutral,
                    CircleShape
                ),
            enabled = isClinicChat
        ) {
            // hasText picks the icon, matching whichever callback the click will run.
            ChatActionIcon(hasText)
        }
    }
}
