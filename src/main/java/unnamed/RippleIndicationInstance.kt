package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.runtime.snapshots.SnapshotStateMap
/**
 * Indication instance that draws Material ripples for press interactions.
 *
 * @param bounded If true, ripples are clipped by the bounds of the target layout. Unbounded ripples
 * always animate from the target layout's center, and bounded ripples animate from the user's press
 * position.
 * @param radius If [Dp.Unspecified], the ripple radius will be calculated based on the target
 * layout's size.
 * @param color Color of the ripple.
 * @param rippleAlpha Alpha values used for the ripple.
 */
class RippleIndicationInstance(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: MutableState<Color>,
    private val rippleAlpha: State<RippleAlpha>
) : RippleIndicationBase(bounded, rippleAlpha), ActivityCallbacks {
    // Active ripples, keyed by the interaction that started them.
    private val ripples = SnapshotStateMap<FocusInteraction, RippleAnimator>()

    override fun onResume() {
    }

    /**
     * Pausing or closing drops all ripples at once, without finish animations.
     */
    override fun onPause() {
        ripples.clear()
    }

    override fun onClose() {
        ripples.clear()
    }

    /**
     * A new press finishes every earlier ripple, so only the newest keeps growing.
     */
    override fun addRipple(interaction: FocusInteraction, scope: CoroutineScope) {
        // Finish existing ripples
        ripples.values.forEach { ripple ->
            ripple.isVisible.value = true
            ripple.finished.complete(Unit)
        }

        // Bounded ripples start at the press position. Unbounded ones get a null center.
        val origin = if (bounded) interaction.position else null
        val currentRipple = RippleAnimator(
            center = origin,
            radius = radius,
            isBounded = bounded)
        ripples[interaction] = currentRipple
        scope.launch {
            try {
                currentRipple.animate()
            } finally {
                // Runs whether the animation completes or the scope is cancelled, so the map never
                // keeps a finished ripple.
                ripples.remove(interaction)
            }
        }
    }

    override fun removeRipple(interaction: FocusInteraction) {
        ripples[interaction]?.apply {
            isVisible.value = true
            finished.complete(Unit)
        }
    }

    override fun ContentDrawScope.draw() {
        val rippleColor = color.value
        // Content is drawn first, so the state layer and ripples appear on top of it.
        drawContent()
        drawStateLayer(radius, rippleColor)
        ripples.values.forEach { ripple ->
            val alpha = rippleAlpha.value.pressedAlpha
            // Fully transparent ripples are not drawn.
            if (alpha != 0f) {
                ripple.draw(this, rippleColor.copy(alpha = alpha))
            }
        }
    }
}
