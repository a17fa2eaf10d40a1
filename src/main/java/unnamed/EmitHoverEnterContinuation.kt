/*
 * Suspends until interactionSource has emitted the given hover Enter interaction to its
 * collectors.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction.Enter
import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun emitHoverEnterContinuation(interactionSource: MutableInteractionSource, interaction: Enter) {
    interactionSource.emit(interaction)
}
