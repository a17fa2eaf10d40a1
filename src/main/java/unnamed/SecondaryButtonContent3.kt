/*
 * Renders a list item as a secondary button whose command is built from the item's action fields
 * and the current context.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
private fun SecondaryButtonContent(content: ListItem) {
    SecondaryButton {
        // Throws ClassCastException for any item that is not a SecondaryButtonItem.Action.
        val item = content as SecondaryButtonItem.Action
        val context = LocalContext.current
        SecondaryCommand(
            content = SecondaryButtonContent3(
                actionTextRes = item.actionTextRes,
                trackingEvent = item.trackingEvent,
                action = item.action,
                context = context,
            )
        )
    }
}
