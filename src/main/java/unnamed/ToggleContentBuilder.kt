/*
 * Lays out a centered, full-width column, padded by the current card theme. When expanded, it
 * shows a full-width elevated button with the shared primary label. When collapsed, it shows a
 * text button whose content is built from labelRes.
 */
package unnamed

import androidx.compose.material.TextButton
import androidx.compose.material3.ElevatedButton
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ToggleContentBuilder(
    expanded: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    @StringRes labelRes: Int
) {
    // The padding comes from whatever card theme is current at this point in the composition.
    val theme = LocalCardTheme.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(theme.padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only one callback is wired at a time: onPrimaryClick while expanded, and
        // onSecondaryClick while collapsed. labelRes is used only in the collapsed branch.
        if (expanded) {
            ElevatedButton(
                onClick = onPrimaryClick,
                modifier = Modifier.fillMaxWidth(),
                content = ButtonLabelSlots.primaryButtonSlot
            )
        } else {
            TextButton(
                onClick = onSecondaryClick,
                content = tertiaryButtonContent(labelRes)
            )
        }
    }
}
