package unnamed

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The background of a chat bubble: [content] on [color] in the bubble's [shape].
 */
@Composable
fun BubbleSurface(
    modifier: Modifier = Modifier,
    shape: Shape,
    color: Color = LocalAppColors.current.bubbleBackground,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, shape = shape, color = color, content = content)
}
