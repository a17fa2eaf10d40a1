package unnamed

import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnterEvent
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionSink

/**
 * Forwards the hover-enter interaction to the sink and suspends for as long as emit does.
 */
suspend fun emitHoverEnterContinuation(interactionSource: InteractionSink, interaction: HoverEnterEvent) {
    interactionSource.emit(interaction)
}
