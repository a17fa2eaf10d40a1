/*
 * Draws a circular selection indicator on a Canvas: a filled track circle, a ring stroke, and an
 * inner dot whose radius animates in over 100 ms when selected. The ProgressDots constants set its
 * sizes in dp. When onClick is given, the indicator becomes a radio-button selectable with an
 * unbounded ripple and a minimum touch target.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Contains progress dots settings
 */
object ProgressDots {
    const val DotSize = 20f
    const val Spacing = 2f
    const val ContainerSize = 24f
    /**
     * Half the container, so 12 dp; used as the outer circle's radius so the track fills the 24 dp
     * box.
     */
    const val ItemOffset = ContainerSize / 2f
    /**
     * 20 - 8 = 12; ProgressDotsIndicator halves it to a 6 dp target radius for the selected inner
     * dot.
     */
    const val Padding = DotSize - 8f
    const val StrokeWidth = Spacing
}

@Composable
fun ProgressDotsIndicator(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    dark: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    trackColor: Color = ColorKey.LocalColors.current.background,
    colors: DotColors = run {
        val selectedColor = ColorKey.LocalColors.current.accent
        val unselectedColor = ColorKey.LocalColors.current.accent
        val highlightColor = ColorKey.LocalColors.current.highlight
        val disabledColor = ColorKey.LocalColors.current.disabled
        // Remembered so the same DotColors instance is reused across recompositions while the
        // keyed colors stay the same.
        remember(selectedColor, unselectedColor, highlightColor) {
            DotColors(selectedColor, unselectedColor, highlightColor, disabledColor)
        }
    }
) {
    // Animates between 0 dp and 6 dp; at 0 the inner dot is skipped entirely.
    val dotSize by animateDpAsState(
        targetValue = if (selected) ProgressDots.Padding.dp / 2 else 0.dp,
        animationSpec = tween(100)
    )
    // Ring and ripple colors come from dotColor with the same arguments, so the ripple matches the
    // ring.
    val ringColor by colors.dotColor(enabled, selected, dark)
    val rippleColor by colors.dotColor(enabled, selected, dark)

    val clickableModifier = if (onClick != null) {
        // Exposes the indicator to accessibility as a radio button, with a 20 dp unbounded ripple
        // at 24% alpha of the ring color.
        Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = ProgressDots.DotSize.dp,
                color = rippleColor.copy(alpha = 0.24f)
            ),
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick
        )
    } else {
        // A non-clickable indicator gets no selection semantics and no ripple.
        Modifier
    }

    // Touch target and click handling come before padding and size, so the clickable area covers
    // the enlarged target, while the drawn box is 24 dp plus 2 dp padding on each side.
    Canvas(
        modifier = modifier
            // Only a clickable indicator gets the enlarged touch target
            .then(if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier)
            .then(clickableModifier)
            .wrapContentSize(Alignment.Center)
            .padding(ProgressDots.Spacing.dp)
            .size(ProgressDots.ContainerSize.dp)
    ) {
        val strokeWidth = ProgressDots.StrokeWidth.dp.toPx()
        // The ring radius below subtracts half the stroke so the 2 dp stroke stays inside the 12
        // dp outer circle: its center line sits at 11 dp.
        val offset = ProgressDots.ItemOffset.dp.toPx()

        /**
         * Draw outer circle with the track color
         */
        drawCircle(
            color = trackColor,
            radius = offset
        )

        /**
         * Draw ring
         */
        drawCircle(
            color = ringColor,
            radius = offset - (strokeWidth / 2),
            style = Stroke(width = strokeWidth)
        )

        /**
         * Draw inner dot
         */
        if (dotSize > 0.dp) {
            // The inner radius also subtracts half the stroke, so at the full 6 dp target the dot
            // is drawn at 5 dp.
            drawCircle(
                color = ringColor,
                radius = dotSize.toPx() - (strokeWidth / 2)
            )
        }
    }
}
