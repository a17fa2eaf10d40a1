/*
 * Draws an optional fixed-size slot of action icon buttons, for undo, upload again and discard, in
 * front of the caller's content in one row. UndoUploadButtons uses its flags to choose which
 * buttons appear and which colors they get, then hands each one to ActionIconButton.
 * ActionIconButton paints a background behind an icon and passes clicks to the given callback.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * By default, tint is derived from the background color through contentColorFor.
 */
@Composable
fun ActionIconButton(
    color: Color,
    tint: Color = contentColorFor(color),
    @DrawableRes
    iconId: Int,
    onClick: () -> Unit,
) {
    // The background is set through the modifier with IconButtonShape, so the colored area takes
    // the button's shape. The icon has no content description.
    TertiaryIconButton(
        onClick = onClick,
        modifier = Modifier.background(
            color = color,
            shape = IconButtonShape,
        ),
        content = {
            Icon(
                painter = painterResource(iconId),
                contentDescription = null,
                tint = tint,
            )
        },
    )
}

/**
 * When showButtons is false, neither the button slot nor its spacer is drawn, so only content
 * appears and the other flags have no effect.
 */
@Composable
fun UndoUploadButtons(
    modifier: Modifier = Modifier,
    showButtons: Boolean = true,
    showUndo: Boolean,
    undoHighlighted: Boolean,
    showUploadAgain: Boolean,
    showDiscard: Boolean = false,
    undoClicked: () -> Unit,
    uploadAgainClicked: () -> Unit,
    discardClicked: () -> Unit = ActionButtonsEmptyLambda,
    content: @Composable () -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (showButtons) {
            // Every visible button goes into this one centered Box of actionButtonSize, so they
            // stack rather than line up. For example, with showUndo and showDiscard both true, the
            // discard button is drawn over the undo button.
            Box(modifier = Modifier.size(AppTheme.dimens.actionButtonSize), contentAlignment = Alignment.Center) {
                if (showUndo) {
                    // A highlighted undo button gets the accent background, and its tint comes
                    // from contentColorFor. Otherwise it gets a fixed background with the
                    // secondary icon color.
                    if (undoHighlighted) {
                        ActionIconButton(
                            color = AppTheme.colors.accent,
                            iconId = R.drawable.ic_round_undo,
                            onClick = undoClicked
                        )
                    } else {
                        ActionIconButton(
                            color = UndoButtonBackground,
                            tint = AppTheme.colors.iconSecondary,
                            iconId = R.drawable.ic_round_undo,
                            onClick = undoClicked
                        )
                    }
                }
                if (showUploadAgain) {
                    ActionIconButton(
                        color = AppTheme.colors.accent,
                        iconId = R.drawable.ic_round_upload,
                        onClick = uploadAgainClicked
                    )
                }
                if (showDiscard) {
                    ActionIconButton(
                        color = DiscardButtonBackground,
                        tint = AppTheme.colors.accent,
                        iconId = R.drawable.ic_round_clear,
                        onClick = discardClicked
                    )
                }
            }
            // This spacer separates the buttons from content, and it is only added while the
            // button slot is shown.
            Spacer(modifier = Modifier.width(AppTheme.dimens.spacing))
        }
        content()
    }
}
