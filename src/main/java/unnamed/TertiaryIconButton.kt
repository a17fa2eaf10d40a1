package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The round background of the action icon buttons. */
val IconButtonShape: Shape = CircleShape

/** Background of the undo button when it isn't highlighted: a light neutral. */
val UndoButtonBackground: Color = Color(0xFFF5F6F7)

/** Background of the discard button, which is tinted with the accent: a light accent. */
val DiscardButtonBackground: Color = Color(0xFFFFF1E0)

/**
 * The app's tertiary icon button: the icon button with no frame of its own; the caller's modifier
 * gives its background.
 */
@Composable
fun TertiaryIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    ActionButton(onClick = onClick, modifier = modifier, content = content)
}
