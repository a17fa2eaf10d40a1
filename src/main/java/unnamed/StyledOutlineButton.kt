/*
 * Wraps the material3 OutlinedButton so that callers must choose its shape and content padding;
 * every other setting keeps the library defaults.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The outlined button with the shape and content padding the caller gives. */
@Composable
fun StyledOutlineButton(
    onClick: () -> Unit,
    shape: Shape,
    padding: PaddingValues,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // padding becomes contentPadding, the space between the button's border and its content row.
    OutlinedButton(onClick = onClick, modifier = modifier, shape = shape, contentPadding = padding, content = content)
}
