/*
 * Draws a prompt line and then four text buttons, one per cancellation reason, on the theme's
 * surface colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

/**
 * Bottom sheet of cancellation reasons. Each button sends its own fixed ChatEvent2 to the callback,
 * and the callback never receives any other event.
 */
@Composable
fun CancelReasonSheet(
    modifier: Modifier = Modifier,
    onCancelConversationReasonClicked: (ChatEvent2) -> Unit,
) {
    // The caller's modifier comes before background and padding, so the surface colour fills the
    // padded area and any size the caller sets includes that vertical inset.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface, RectangleShape)
            .padding(vertical = AppTheme.spacing.small),
    ) {
        // The heading is the only child that is not clickable; it uses its own theme padding and
        // sends no event.
        Text(modifier = Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small), text = stringResource(id = R.string.conversation_not_resolved), style = AppTheme.typography.body, color = AppTheme.colors.onSurface)
        // Each button maps to one ChatTrackingEventDetails value; for example, tapping this one
        // passes CancelConversationReasonClicked(WAITING) to the callback.
        TertiaryTextButton(text = stringResource(id = R.string.conversation_wait_for_answer), onClick = { onCancelConversationReasonClicked(ChatEvent2.CancelConversationReasonClicked(ChatTrackingEvent.ChatTrackingEventDetails.WAITING)) })
        TertiaryTextButton(text = stringResource(id = R.string.conversation_not_relevant_anymore), onClick = { onCancelConversationReasonClicked(ChatEvent2.CancelConversationReasonClicked(ChatTrackingEvent.ChatTrackingEventDetails.NOT_RELEVANT_ANYMORE)) })
        TertiaryTextButton(text = stringResource(id = R.string.conversation_anonymous), onClick = { onCancelConversationReasonClicked(ChatEvent2.CancelConversationReasonClicked(ChatTrackingEvent.ChatTrackingEventDetails.ANONYMOUS)) })
        // There is no list to loop over, so adding a reason means adding a button here with its
        // own string and matching ChatTrackingEventDetails value.
        TertiaryTextButton(text = stringResource(id = R.string.conversation_other), onClick = { onCancelConversationReasonClicked(ChatEvent2.CancelConversationReasonClicked(ChatTrackingEvent.ChatTrackingEventDetails.OTHER)) })
    }
}
