/*
 * Renders a confirmation dialog from a DialogData state. DialogComposable shows nothing for Hidden
 * and passes the Visible payload to DialogContent. DialogContent builds the optional icon and
 * negative-button slots and hands them to OldStyleDialog, which wraps Material AlertDialog with
 * the app's shape, colours and typography. Text resources are turned into strings with asString
 * against LocalContext while composing. The positive button calls onConfirmed and the negative
 * button calls onDismissRequest, and by default back-press and outside-click dismissal are turned
 * off.
 */
package unnamed

import androidx.compose.material.TextButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.S
import androidx.compose.material.AlertDialog
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.DialogProperties

@Composable
fun DialogComposable(
    dialogState: DialogData,
    onDismissRequest: () -> Unit,
    onConfirmed: () -> Unit,
    descriptionContent: @Composable (description: String) -> Unit = { Text(text = it) },
    properties: DialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
) {
    when (dialogState) {
        // Hidden emits nothing, so switching the state back to Hidden removes the dialog from
        // composition.
        DialogData.Hidden -> Unit
        is DialogData.Visible -> DialogContent(
            dialogData = dialogState.data,
            onDismissRequest = onDismissRequest,
            onConfirmed = onConfirmed,
            descriptionContent = descriptionContent,
            properties = properties
        )
    }
}

/**
 * Every slot except confirmButton is optional. Shape and background default to the app theme
 * locals, and contentColor is derived from whatever backgroundColor ends up as, so passing only a
 * custom background also updates the content colour.
 */
@Composable
fun OldStyleDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    title: (@Composable ColumnScope.() -> Unit)? = null,
    icon: (@Composable ColumnScope.() -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    shape: Shape = LocalAppShapes.current.dialog,
    backgroundColor: Color = LocalAppColors.current.background,
    contentColor: Color = contentColorFor(backgroundColor),
    properties: DialogProperties = DialogProperties()
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = {
            // The icon is laid out above the title inside the title slot.
            CompositionLocalProvider(
                LocalTextStyle provides LocalAppTypography.current.title
            ) {
                // The Column's ColumnScope receiver is passed to icon and title so they can use
                // align. The Column is still emitted when both are null.
                Column {
                    icon?.invoke(this)
                    title?.invoke(this)
                }
            }
        },
        text = {
            CompositionLocalProvider(
                LocalTextStyle provides LocalAppTypography.current.body
            ) {
                // The text slot is always handed to AlertDialog, even when text is null, with the
                // body style provided for whatever the caller renders.
                text?.invoke()
            }
        },
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        properties = properties
    )
}

@Composable
fun DialogContent(
    dialogData: PatientDialogData,
    onDismissRequest: () -> Unit,
    onConfirmed: () -> Unit,
    descriptionContent: @Composable (description: String) -> Unit,
    properties: DialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
) {

    // The icon is a drawable resource id. When it is null the icon slot is null and OldStyleDialog
    // skips it. The explicit type arguments make the lambda a composable ColumnScope extension,
    // matching the icon parameter.
    val iconButtonComposableProvider = dialogData.icon?.let<Int, @Composable ColumnScope.() -> Unit> { iconRes ->
        {
            // The image is centred within the title Column and has no content description, so
            // accessibility services skip it.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = S.c(Modifier, LocalAppDimensions.current.iconDimension)
                    .align(Alignment.CenterHorizontally),
            )
        }
    }

    // The negative button exists only when negativeButtonText is non-null, otherwise the dialog
    // shows just the confirm button. Tapping it calls onDismissRequest, the same callback as any
    // other dismiss request.
    val deleteActionTextProvider = dialogData.negativeButtonText?.let { negativeButtonText ->
        @Composable {
            val verticalPadding = LocalAppDimensions.current.buttonVerticalPadding
            val horizontalPadding = LocalAppDimensions.current.buttonHorizontalPadding
            // Size and padding match the confirm button so the two buttons line up.
            TextButton(
                onClick = onDismissRequest,
                size = ButtonSize.Small,
                padding = ButtonPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                content = @Composable {
                    Text(text = negativeButtonText.asString(LocalContext.current))
                },
            )
        }
    }

    // The title also sets the title style explicitly. The description goes through
    // descriptionContent, which renders plain Text unless the caller supplies something else.
    OldStyleDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            val verticalPadding = LocalAppDimensions.current.buttonVerticalPadding
            val horizontalPadding = LocalAppDimensions.current.buttonHorizontalPadding
            TextButton(
                onClick = onConfirmed,
                size = ButtonSize.Small,
                padding = ButtonPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                content = @Composable {
                    Text(text = dialogData.positiveButtonText.asString(LocalContext.current))
                },
            )
        },
        dismissButton = deleteActionTextProvider,
        title = {
            Text(
                text = dialogData.title.asString(LocalContext.current),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalAppTypography.current.title
            )
        },
        icon = iconButtonComposableProvider,
        text = { descriptionContent(dialogData.description.asString(LocalContext.current)) },
        properties = properties
    )
}
