/*
 * Keeps a snapshot list of the hovers, focuses and presses that are still ongoing. Each start is
 * added when it arrives and removed when its matching end arrives, so Compose readers of the list
 * see only active interactions.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.HoverInteraction.Enter
import androidx.compose.foundation.interaction.HoverInteraction.Exit
import androidx.compose.foundation.interaction.FocusInteraction.Focus
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Release
import androidx.compose.foundation.interaction.PressInteraction.Cancel

/**
 * Collects [Interaction]s emitted by an [interactionSource] and keeps the currently active ones
 * in [interactions]
 */
class InteractionCollector(
    val interactionSource: InteractionSource,
    val interactions: SnapshotStateList<Interaction>,
) {
    /**
     * Does not return while the flow keeps emitting, so it has to run inside its own coroutine and
     * stops when that coroutine is cancelled.
     */
    suspend operator fun invoke(): Unit {
        // Ends are removed by the start object they carry, so Release and Cancel both remove their
        // press. An end whose start was never added leaves the list unchanged, and any other
        // interaction type is ignored.
        interactionSource.interactions.collect { variant ->
            when (variant) {
                is Enter -> interactions.add(variant)
                is Exit -> interactions.remove(variant.enter)
                is Focus -> interactions.add(variant)
                is Unfocus -> interactions.remove(variant.focus)
                is Press -> interactions.add(variant)
                is Release -> interactions.remove(variant.press)
                is Cancel -> interactions.remove(variant.press)
            }
        }
    }
}
