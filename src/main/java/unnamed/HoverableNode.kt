/*
 * Turns pointer hover over a node into paired HoverInteraction Enter and Exit values sent to the
 * interaction source. Enter and Exit pointer events on the Main pass launch coroutines through
 * D1() that emit an Enter, or an Exit tied to the stored Enter. currentEnter holds the open Enter,
 * so a new Enter is created only when none is open and an Exit follows only an Enter. l0 and I1
 * close any open hover at once.
 */
package unnamed

import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType

internal class HoverableNode(private var interactionSource: MutableInteractionSource) : t41.I(),
    rp1 {
    /**
     * Non-null between an emitted Enter and its Exit; each Exit must wrap this same Enter object
     * so listeners can match the pair.
     */
    private var currentEnter: HoverInteraction.Enter? = null

    override fun l0() {
        cancelHover()
    }

    override fun R(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize,
    ) {
        // Only the Main pass is handled, so each event acts once; other event types such as moves
        // are ignored.
        if (pass == PointerEventPass.Main) {
            when (pointerEvent.type) {
                PointerEventType.Enter -> D1().launch { emitEnter() }
                PointerEventType.Exit -> D1().launch { emitExit() }
            }
        }
    }

    override fun I1() {
        cancelHover()
    }

    private suspend fun emitEnter() {
        val oldValue = currentEnter
        // A repeated Enter while one is open is dropped, so hovers never stack.
        if (oldValue == null) {
            val interaction = HoverInteraction.Enter()
            interactionSource.I(interaction)
            currentEnter = interaction
        }
    }

    private suspend fun emitExit() {
        val oldValue = currentEnter
        if (oldValue != null) {
            val interaction = HoverInteraction.Exit(oldValue)
            interactionSource.I(interaction)
            // Cleared after the Exit so a later Enter can start a fresh hover.
            currentEnter = null
        }
    }

    // Ends a pending hover without suspending.
    private fun cancelHover() {
        val oldValue = currentEnter
        if (oldValue != null) {
            val interaction = HoverInteraction.Exit(oldValue)
            interactionSource.V(interaction)
            currentEnter = null
        }
    }
}
