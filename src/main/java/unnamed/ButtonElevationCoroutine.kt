/*
 * Moves a button's elevation Animatable toward a target value. It returns early when the value is
 * already there and snaps when the button is disabled. Otherwise it animates, passing both the
 * interaction inferred from the current value and the new interaction.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.animateElevation(
    animatable: Animatable<Dp, AnimationVector1D>,
    targetElevation: Dp,
    enabled: Boolean,
    elevationSpec: DefaultButtonElevation,
    interaction: Interaction,
) {
    val lastInteraction = animatable.value
    // Equal values mean there is nothing to do, so even a disabled button skips snapping.
    if (lastInteraction == targetElevation) return
    if (!enabled) {
        // Just snap instead of animate
        animatable.snapTo(targetElevation)
    } else {
        // Infers the previous interaction by matching the current elevation against
        // elevationSpec's pressedVolume, fontWeightShift and focusedAlpha; any other value gives
        // null.
        val lastInteraction =
            when (animatable.value) {
                elevationSpec.pressedVolume ->
                    PressInteraction.Press(Offset.Zero)
                elevationSpec.fontWeightShift ->
                    HoverInteraction.Enter()
                elevationSpec.focusedAlpha -> FocusInteraction.Focus()
                else -> null
            }
        animatable.animateToElevation(
            targetElevation,
            lastInteraction,
            interaction,
        )
    }
}
