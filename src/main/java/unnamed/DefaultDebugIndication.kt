/*
 * Supplies an IndicationNodeFactory whose nodes draw a translucent black overlay over their
 * content based on press, focus and hover interactions. create makes one node per
 * InteractionSource. Once attached, the node collects interactions in its own coroutine scope,
 * keeps counts of open interactions, turns them into three flags and invalidates drawing only when
 * a flag changes. draw reads those flags after drawing the content. Because the factory is a
 * single object, equality is by identity and the hash is constant.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.foundation.interaction.InteractionSource

/**
 * Debug [Indication] that darkens the content while it is pressed, and more lightly while it is
 * focused or hovered.
 */
public object DefaultDebugIndication : IndicationNodeFactory {
    /**
     * Each call builds a fresh node, so state is never shared between two interaction sources.
     */
    override fun create(interactionSource: InteractionSource): DefaultDebugIndicationInstance {
        return DefaultDebugIndicationInstance(interactionSource)
    }

    class DefaultDebugIndicationInstance(
        private val interactionSource: InteractionSource
    ) : Modifier.Node(), DrawModifierNode {
        /**
         * These flags are written by the collector in onAttach and read by draw, and they keep the
         * result of the latest event between frames.
         */
        private var isPressed = false
        private var isFocused = false
        private var isHovered = false

        override fun onAttach() {
            // A Modifier.Node's coroutineScope is cancelled when the node detaches, which ends
            // this collection.
            coroutineScope.launch {
                // Counts rather than booleans let overlapping interactions nest: after Press,
                // Press, Release the press count is 1, so the content still shows as pressed.
                var pressCount = 0
                var focusCount = 0
                var hoverCount = 0
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> pressCount++
                        is PressInteraction.Release -> pressCount--
                        is PressInteraction.Cancel -> pressCount--
                        is FocusInteraction.Focus -> focusCount++
                        is FocusInteraction.Unfocus -> focusCount--
                        is HoverInteraction.Enter -> hoverCount++
                        is HoverInteraction.Exit -> hoverCount--
                    }
                    // Interaction types not listed above leave the counts unchanged, and the
                    // comparisons below then find no change.
                    val pressed = pressCount > 0
                    val focused = focusCount > 0
                    val hovered = hoverCount > 0
                    var invalidate = false
                    if (isPressed != pressed) {
                        isPressed = pressed
                        invalidate = true
                    }
                    if (isFocused != focused) {
                        isFocused = focused
                        invalidate = true
                    }
                    if (isHovered != hovered) {
                        isHovered = hovered
                        invalidate = true
                    }
                    // Redrawing only on a real change avoids invalidation for events that leave
                    // every flag as it was.
                    if (invalidate) {
                        invalidateDraw()
                    }
                }
            }
        }

        override fun ContentDrawScope.draw() {
            // The overlay is drawn after the content so it sits on top of it.
            drawContent()
            // Pressing takes priority with alpha 0.3; focus or hover alone, or both together, give
            // the lighter 0.1.
            if (isPressed) {
                drawRect(Color.Black.copy(alpha = 0.3f), size = size)
            } else if (isFocused || isHovered) {
                drawRect(Color.Black.copy(alpha = 0.1f), size = size)
            }
        }
    }

    /**
     * There is only one instance, so identity equality holds for every reference to it and the
     * fixed hash stays consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -1
    }
}
