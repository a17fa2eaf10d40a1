/*
 * Wraps the Material Button into two app buttons, and AppButtonDefaults.colors builds the
 * ButtonColors either one takes. The slot variant puts an optional icon and the caller's content
 * in the button's row. The text variant shows a label or, while loading, a small spinner, with its
 * own padding.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Colours for AppButton, named after the container they fill. */
object AppButtonDefaults {
    /**
     * Unset colours derive from containerColor: the content colour through contentColorFor, the
     * disabled container at 12% alpha, and the disabled content at the content colour's disabled
     * alpha.
     */
    @Composable
    fun colors(
        containerColor: Color,
        contentColor: Color = contentColorFor(containerColor),
        disabledContainerColor: Color = containerColor.copy(alpha = 0.12f),
        disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled),
    ): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = containerColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )
}

/** The app's button: the given icon, if any, ahead of the content. */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    icon: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) {
        // The icon is emitted first in the row, with no spacing added before the content.
        icon?.invoke()
        content()
    }
}

/** The app's button with a text label; while loading, a progress indicator stands in its place. */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 8.dp,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Loading does not disable the button, so clicks still reach onClick while the spinner shows.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding),
    ) {
        if (isLoading) {
            // Inside a Button, LocalContentColor is the button's content colour, so the spinner
            // matches the label it replaces.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
        } else {
            // With the default maxLines of Int.MAX_VALUE the label wraps freely, and the ellipsis
            // appears only when a caller sets a limit.
            Text(text = text, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        }
    }
}
