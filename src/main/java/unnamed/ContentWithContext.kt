/*
 * Shows a more-slot's title as an editable field that fills the screen, and passes clicks on it to
 * the caller.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
private fun ContentWithContext(
    moreSlot: SlotItem.MoreSlot,
    onItemSelected: (UiSlot) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Read inside the composition because asString needs a Context to resolve the title text.
        val context = LocalContext.current

        EditableField(
            slot = moreSlot.slot,
            text = moreSlot.title.asString(context),
            onSlotClicked = onItemSelected,
        )
    }
}
