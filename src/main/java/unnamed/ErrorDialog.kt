/*
 * Shows an error in a Material alert dialog with a fixed error title, the given text, the
 * throwable's message when there is one, and an optional icon. A single button calls onAccept. A
 * back press or a tap outside calls onDismiss, so callers get separate callbacks for accepting and
 * dismissing.
 */
package unnamed

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

/**
 * The dialog's buttons slot holds the accept button row. The icon parameter, if given, is drawn
 * inside the content instead.
 */
@Composable
fun ErrorDialog(
    text: String,
    onDismiss: () -> Unit,
    onAccept: () -> Unit,
    icon: @Composable (() -> Unit)? = null,
    throwable: Throwable? = null,
) {
    // Read once for the dialog background; the body text reads LocalColors again inside its own
    // lambda.
    val colors = LocalColors.current

    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Row(
                modifier = Modifier
                    .padding(LocalCardTheme.current.contentPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // The same content padding is applied to both the row and the button, so the
                // button sits inset twice from the dialog edge.
                TextButton(
                    onClick = onAccept,
                    modifier = Modifier.padding(LocalCardTheme.current.contentPadding),
                ) {
                    ButtonComponents.plainButtonContent(currentComposer, 0)
                }
            }
        },
        title = {
            Text(text = stringResource(R.string.error_title))
        },
        text = {
            Column {
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalColors.current.onSurface,
                    style = LocalTypography.current.body1,
                )
                // Drawn only when a throwable is passed and its message is non-null; a throwable
                // with no message adds nothing.
                throwable?.message?.let { Text(text = it, modifier = Modifier.fillMaxWidth()) }
                // Drawn last, below both texts, and left out entirely when null.
                icon?.invoke()
            }
        },
        backgroundColor = colors.surface,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    )
}
