/*
 * Draws a filled circle whose size and sweep follow an animation that repeats every 1500 ms toward
 * a target of 1.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Spinner(color: Color, delay: Int = 0) {
    val animationState = rememberAnimationState()
    val animation = rememberAnimationValue(
        state = animationState,
        targetValue = 1f,
        animation = infiniteRepeatable(
            keyframes { durationMillis = 1500; delayMillis = delay },
            PlayMode.Restart
        )
    )
    // The diameter grows from 130 dp at value 0 to 330 dp at value 1; at 0.5 it is 230 dp.
    val size = (animation.value * 200 + 130).dp
    // The sweep shrinks from 1/7, about 0.143, at value 0 down to 0 at value 1.
    val sweep = (1f - animation.value) / 7
    Canvas(
        modifier = Modifier.size(size).aspectRatio(1f).applySweep(sweep),
        onDraw = {
            drawCircle(color = color)
        }
    )
}
