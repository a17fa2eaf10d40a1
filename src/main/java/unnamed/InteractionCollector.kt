package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList as MutableInteractionList

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource

/**
 * Collects [Interaction]s emitted by an [interactionSource] and keeps the currently active ones
 * in [interactions]
 */
class InteractionCollector(
    val interactionSource: InteractionSource,
    val interactions: MutableInteractionList<Interaction>,
) {
    suspend operator fun invoke(): Unit {
        // End and cancel events remove the start interaction they carry, not the event itself, so
        // each end clears its matching start.
        interactionSource.interactions().collect { variant ->
            when (variant) {
                is HoverEnter -> interactions.add(variant)
                is HoverExit -> interactions.remove(variant.interaction)
                is FocusStart -> interactions.add(variant)
                is FocusEnd -> interactions.remove(variant.interaction)
                is PressStart -> interactions.add(variant)
                is PressEnd -> interactions.remove(variant.interaction)
                is PressCancel -> interactions.remove(variant.interaction)
            }
        }
    }
}
