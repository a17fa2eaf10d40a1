package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.layoutId

/**
 * Box with the layout id "border" that draws a border in the color held by [colorState]
 * and shows [content] if there is any.
 */
@Composable
fun BorderedContent(
    colorState: MutableState<GetPlacesRequest>,
    borderShape: BorderShape,
    content: @Composable (() -> Unit)?
) {
    // Reading value here makes the composable recompose when the state changes. The color is
    // captured by the draw lambda.
    val color = colorState.value.color
    Box(
        modifier = Modifier
            .layoutId("border")
            .drawBehind { drawBorder(color, borderShape) },
        propagateMinConstraints = true
    ) {
        // With null content, only the border is drawn.
        content?.invoke()
    }
}
