/*
 * Holds five elevation values for a button and, during composition, turns its enabled flag and
 * latest interaction into an animated elevation State. Interactions gathered by updateInteractions
 * from the InteractionSource go into a snapshot list, the last entry picks the target, and a
 * LaunchedEffect keyed on that target drives the animation. Equality and hashing cover all five
 * values.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.interaction.InteractionSource

class DefaultButtonElevation(
    val defaultElevation: Dp,
    val pressedElevation: Dp,
    val disabledElevation: Dp,
    val focusedElevation: Dp,
    val hoveredElevation: Dp,
    ) {

    @Composable
    fun elevation(
        enabled: Boolean,
        interactionSource: InteractionSource,
        ): State<Dp> {
        // Remembered so the list survives recomposition; as a snapshot list, changes to it cause
        // recomposition, which recomputes the target.
        val interactions = remember { SnapshotStateList<UiInteraction>() }
        LaunchedEffect(interactionSource) {
            updateInteractions(interactionSource, interactions)
        }
        // Only the most recent interaction counts; an empty list gives null and so the default
        // elevation.
        val interaction = interactions.lastOrNull()
        // Disabled wins over any interaction: a pressed but disabled button still targets
        // disabledElevation.
        val target = if (!enabled) {
            disabledElevation
        } else when (interaction) {
            is PressedInteraction -> pressedElevation
            is FocusedInteraction -> focusedElevation
            is HoveredInteraction -> hoveredElevation
            else -> defaultElevation
        }
        // Created once with the first target; later targets are reached by the effects below, not
        // by re-creating it.
        val animatable = remember { Animatable(target, Dp.VectorConverter) }
        // Each effect restarts when the target changes. Disabled changes animate directly, while
        // enabled ones go through ButtonElevationUpdater with the interaction and this elevation
        // set.
        if (!enabled) {
            LaunchedEffect(target) {
                animateTo(animatable, target)
            }
        } else {
            LaunchedEffect(target) {
                ButtonElevationUpdater(animatable, this@DefaultButtonElevation, target, interaction)
            }
        }
        return animatable.asState()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = other as? DefaultButtonElevation ?: return false
        if (this.defaultElevation != that.defaultElevation) return false
        if (this.pressedElevation != that.pressedElevation) return false
        if (this.disabledElevation != that.disabledElevation) return false
        if (this.focusedElevation != that.focusedElevation) return false
        return this.hoveredElevation == that.hoveredElevation
    }

    /**
     * Folds the same five values as equals, in the same order, with the 31 multiplier, so equal
     * instances hash equally.
     */
    override fun hashCode(): Int {
        var result = defaultElevation.hashCode()
        result = 31 * result + pressedElevation.hashCode()
        result = 31 * result + disabledElevation.hashCode()
        result = 31 * result + focusedElevation.hashCode()
        return 31 * result + hoveredElevation.hashCode()
    }
}
