package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Colours of a progress dot (ProgressDotsIndicator): selected, unselected, highlighted (on a dark
 * background) and disabled.
 */
class DotColors(
    val selectedColor: Color,
    val unselectedColor: Color,
    val highlightColor: Color,
    val disabledColor: Color
) {

    @Composable
    fun dotColor(enabled: Boolean, selected: Boolean, dark: Boolean): State<Color> {
        val target = when {
            !enabled -> disabledColor
            dark -> highlightColor
            selected -> selectedColor
            else -> unselectedColor
        }
        // An enabled dot fades to its new colour over 100 ms, the time the inner dot takes to grow.
        return if (enabled) {
            animateColorAsState(target, tween(durationMillis = 100))
        } else {
            rememberUpdatedState(target)
        }
    }
}
