package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList as MutableInteractionList

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnter
import androidx.compose.foundation.interaction.HoverInteraction.Exit as HoverExit
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusStart
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as FocusEnd
import androidx.compose.foundation.interaction.PressInteraction.Press as PressStart
import androidx.compose.foundation.interaction.PressInteraction.Release as PressEnd
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancel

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
        interactionSource.interactions.collect { variant ->
            when (variant) {
                is HoverEnter -> interactions.add(variant)
                is HoverExit -> interactions.remove(variant.enter)
                is FocusStart -> interactions.add(variant)
                is FocusEnd -> interactions.remove(variant.focus)
                is PressStart -> interactions.add(variant)
                is PressEnd -> interactions.remove(variant.press)
                is PressCancel -> interactions.remove(variant.press)
            }
        }
    }
}
