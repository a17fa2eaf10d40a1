/*
 * Builds app dialogs on the Material AlertDialog. StateDialog decides whether anything is shown,
 * CommonDialog turns CommonDialogData into buttons, title, optional icon and description text, and
 * DialogScaffold places those slots into AlertDialog. Dismissal, including the negative button,
 * goes to the single onDismissRequest callback, and confirmation goes to onConfirmed. Title and
 * description strings are resolved against the current Context when composed.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.DialogProperties

/**
 * Both CommonDialog and StateDialog default to blocking back-press and outside-click dismissal.
 * With those defaults, the dialog closes only through its buttons.
 */
@Composable
fun CommonDialog(
    dialogData: CommonDialogData,
    onDismissRequest: () -> Unit,
    onConfirmed: () -> Unit,
    descriptionContent: @Composable (text: String) -> Unit,
    properties: DialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
) {
    // Reading the icon into a local lets the null check on iconSlot narrow it to non-null for
    // painterResource.
    val icon = dialogData.icon
    DialogScaffold(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onConfirmed,
                contentPadding = PaddingValues(horizontal = LocalSpacing.current.buttonPadding)
            ) {
                ConfirmButtonContent(dialogData)
            }
        },
        dismissButton = dialogData.negativeButtonText?.let {
            {
                // The dismiss button exists only when negativeButtonText is non-null. Otherwise
                // the slot is null and AlertDialog shows no second button. It calls the same
                // onDismissRequest as other dismissals.
                TextButton(
                    onClick = onDismissRequest,
                    contentPadding = PaddingValues(horizontal = LocalSpacing.current.buttonPadding)
                ) {
                    // Here, it is the non-null negative button text captured by let.
                    TertiaryButtonContent(it)
                }
            }
        },
        titleSlot = {
            Text(
                text = dialogData.title.asString(LocalContext.current),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = LocalTypography.current.title
            )
        },
        iconSlot = if (icon == null) null else {
            {
                // The icon is decorative, so it has no content description. It is sized from
                // LocalSpacing and centred vertically in the title row.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(LocalSpacing.current.iconSize).align(Alignment.CenterVertically)
                )
            }
        },
        descriptionSlot = {
            descriptionContent(
                dialogData.description.asString(LocalContext.current)
            )
        },
        properties = properties
    )
}

/**
 * Maps named slots onto AlertDialog. Unlike the wrappers above, its default properties come from
 * DialogProperties(), so callers that do not pass properties keep back-press and outside-click
 * dismissal. The default contentColor is derived from containerColor.
 */
@Composable
fun DialogScaffold(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    titleSlot: @Composable (RowScope.() -> Unit)? = null,
    iconSlot: @Composable (RowScope.() -> Unit)? = null,
    descriptionSlot: @Composable (() -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    properties: DialogProperties = DialogProperties()
) {
    // containerColor is passed to AlertDialog as its backgroundColor.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = {
            // Icon and title share one row
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing)
            ) {

                // The icon is placed before the title. Both slots receive this RowScope, so they
                // can use align within the row. A null slot adds nothing.
                iconSlot?.invoke(this)

                titleSlot?.invoke(this)
            }
        },
        text = {
            CompositionLocalProvider(LocalTextStyle provides LocalTypography.current.body) {
                // The description inherits the body typography through LocalTextStyle, so a Text
                // without an explicit style, such as StateDialog's default, uses it.
                descriptionSlot?.invoke()
            }
        },
        shape = shape,
        backgroundColor = containerColor,
        contentColor = contentColor,
        properties = properties
    )
}

/**
 * A wrapper composable that displays a CommonDialog based on a VisibilityState.
 *
 * @param dialogState The visibility state of the dialog.
 * @param onDismissRequest Callback when the dialog is dismissed.
 * @param onConfirmed Callback when the dialog's primary action is confirmed.
 * @param descriptionContent Composable for the dialog's description.
 * @param properties Window properties of the dialog.
 */
@Composable
fun StateDialog(
    dialogState: VisibilityState,
    onDismissRequest: () -> Unit,
    onConfirmed: () -> Unit,
    descriptionContent: @Composable (text: String) -> Unit = { text -> Text(text = text) },
    properties: DialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
) {
    // The dialog is composed only while the state is Visible, whose dialogData feeds CommonDialog.
    // For any other state nothing is emitted, so the dialog leaves the screen on the next
    // recomposition.
    if (dialogState is VisibilityState.Visible && dialogState != VisibilityState.Hidden) {
        CommonDialog(
            dialogData = dialogState.dialogData,
            onDismissRequest = onDismissRequest,
            onConfirmed = onConfirmed,
            descriptionContent = descriptionContent,
            properties = properties
        )
    }
}
