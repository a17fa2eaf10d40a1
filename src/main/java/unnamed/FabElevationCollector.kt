/*
 * Tracks which press, drag and focus interactions are still active on an interaction source, and
 * re-animates the elevation after every emitted interaction. The outer invoke creates one list and
 * hands it to InteractionCollector. The collector adds each start event and removes the start
 * event that a release, stop, cancel or unfocus refers to. The animator then receives the most
 * recent interaction that is still active, or null when none remain.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/**
 * Collector for animating the FAB Elevation based on Interactions
 */
internal class FabElevationCollector(
    private val interactionSource: InteractionSource,
    private val elevation: FabElevationAnimator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list lasts for one collect call, so the active set starts empty each time invoke
        // runs.
        val interactions = mutableListOf<Interaction>()
        interactionSource.interactions.collect(InteractionCollector(interactions, scope, elevation))
    }

    private class InteractionCollector(
        private val interactions: MutableList<Interaction>,
        private val scope: CoroutineScope,
        private val elevation: FabElevationAnimator,
    ) : FlowCollector<Interaction> {
        override suspend fun emit(value: Interaction) {
            with(interactions) {
                when (value) {
                    is PressInteraction.Press -> add(value)
                    is PressInteraction.Release -> remove(value.press)
                    is PressInteraction.Cancel -> remove(value.press)
                    is DragInteraction.Start -> add(value)
                    is DragInteraction.Stop -> remove(value.start)
                    is DragInteraction.Cancel -> remove(value.start)
                    is FocusInteraction.Focus -> add(value)
                    is FocusInteraction.Unfocus -> remove(value.focus)
                    is FocusInteraction.Unfocus -> remove(value.focus)
                    else -> Unit
                }
            }
            val newInteraction = interactions.lastOrNull()
            // Launched rather than awaited so a running animation never holds up collection of the
            // next interaction.
            scope.launch { elevation.animateElevation(newInteraction) }
        }
    }
}
