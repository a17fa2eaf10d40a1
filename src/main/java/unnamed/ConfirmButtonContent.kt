package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** Content of a dialog's confirm button: the dialog's positive button text as a styled label. */
@Composable
fun RowScope.ConfirmButtonContent(dialogData: CommonDialogData) {
    // Resolved against the current composition's Context each time this recomposes.
    styledText(text = dialogData.positiveButtonText.asString(LocalContext.current))
}
