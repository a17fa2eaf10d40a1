/*
 * Draws a small busy indicator: four squares in a plus-shaped pattern inside a box of the given
 * size, spun continuously and faded in opacity. ExpandableSection owns the animation state and
 * hands the current rotation and alpha to IconRow, which lays out four Divider squares. The square
 * side is a quarter of the indicator size, so the pattern scales with the size parameter.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size of the indicator when the caller gives none. */
private val DefaultIndicatorSize: Dp = 24.dp

@Composable
fun ExpandableSection(
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.loadingIndicator,
    size: Dp = DefaultIndicatorSize,
) {
    // Starts false so the first alpha target is .7; it is only ever set to true.
    var isExpanded by remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once after the first composition and switches the alpha target
    // from .7 to 1.
    LaunchedEffect(Unit) {
        isExpanded = true
    }
    // Four-fold symmetric pattern, so a 0..90 degree restart looks continuous
    val rotation = rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 90f,
        animationSpec = infiniteRepeatable(tween(1000))
    )
    // Repeats 500 ms tweens in reverse, so the opacity moves back and forth rather than jumping
    // back at each cycle.
    val alpha = animateFloatAsState(
        targetValue = if (isExpanded) 1f else .7f,
        animationSpec = infiniteRepeatable(
            tween(500),
            repeatMode = RepeatMode.Reverse
        )
    )

    Column(
        modifier = modifier
            .size(size),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rotation is read inside the graphicsLayer block, which applies the spin to the drawn
        // layer. With the default 24.dp, each square is 6.dp.
        IconRow(Modifier.graphicsLayer { rotationZ = rotation.value }, color, alpha.value, size / 4)
    }
}

/**
 * The weight(1f) boxes share spare space equally between the top square, the middle row of two
 * squares and the bottom square.
 */
@Composable
fun IconRow(
    modifier: Modifier,
    color: Color,
    alpha: Float,
    dotSize: Dp,
) {
    Column(
        modifier = modifier.alpha(alpha),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(dotSize, color)

        Box(modifier = Modifier.weight(1f))

        Row {
            Divider(dotSize, color)

            Box(modifier = Modifier.weight(1f))

            Divider(dotSize, color)
        }

        Box(modifier = Modifier.weight(1f))

        Divider(dotSize, color)
    }
}

/**
 * A solid square of side size, filled with color.
 */
@Composable
fun Divider(size: Dp, color: Color) {
    Box(
        modifier = Modifier
            .size(size)
            .background(color = color, shape = RectangleShape)
    )
}
