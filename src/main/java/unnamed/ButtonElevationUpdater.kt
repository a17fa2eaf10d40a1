/*
 * Applies a button's elevation change, animating when a spec can be chosen and snapping otherwise.
 * A new interaction of a known kind gets the fast spec. With no new interaction, the state being
 * left is read from the current elevation, which gives slow for press and hover and instant for
 * focus.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Moves [animatable] to [elevation], animating with a spec chosen from [interaction],
 * or from the interaction matching the current elevation, and snapping if there is none.
 */
class ButtonElevationUpdater(

    val animatable: Animatable2<Dp, AnimationVector1D>,
    val elevations: DefaultButtonElevation,
    val elevation: Float,
    val interaction: Interaction?
) {

    suspend fun invoke(scope: CoroutineScope) {

        // The current value is matched against the state elevations in order, so if the pressed
        // and focused elevations are equal, the press branch wins; a resting value gives null.
        val newAnimation = when (animatable.value) {
            elevations.pressedElevation -> { PressInteraction.Press(Offset.Zero) }
            elevations.focusedElevation -> { FocusInteraction.Focus() }
            elevations.hoveredElevation -> { HoverInteraction.Enter() }
            else -> null
        }

        // Pick the animation spec
        val newTarget = when {
            // A non-null interaction of another kind, such as a release, yields null here and
            // never reaches the current-elevation branch, so the change snaps.
            interaction != null -> when (interaction) {
                is PressInteraction.Press -> ButtonAnimationSpecs.fast
                is DragInteraction.Start -> ButtonAnimationSpecs.fast
                is FocusInteraction.Focus -> ButtonAnimationSpecs.fast
                is HoverInteraction.Enter -> ButtonAnimationSpecs.fast
                else -> null
            }

            newAnimation != null -> when (newAnimation) {
                is PressInteraction.Press -> ButtonAnimationSpecs.slow
                is DragInteraction.Start -> ButtonAnimationSpecs.slow
                is FocusInteraction.Focus -> ButtonAnimationSpecs.instant
                is HoverInteraction.Enter -> ButtonAnimationSpecs.slow
                else -> null
            }
            else -> null
        }
        newTarget?.run {
            animatable.animateTo(elevation.dp, animationSpec = this)
        } ?: run {
            animatable.snapTo(elevation.dp)
        }
    }
}
