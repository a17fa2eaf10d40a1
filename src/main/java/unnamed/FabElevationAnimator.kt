@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.animateElevation
import androidx.compose.ui.unit.Dp

/**
 * The floating action button's elevation as it animates: left, top, right and bottom are the
 * resting, pressed, dragged and focused elevations (in dp) that EdgeInsets holds. The collector
 * animates towards the latest active interaction; FabElevationCoroutine sets new values and
 * update() snaps to them.
 */
class FabElevationAnimator(
    @JvmField var left: Float,
    @JvmField var top: Float,
    @JvmField var right: Float,
    @JvmField var bottom: Float,
) {
    @JvmField
    val animatable = Animatable(Dp(left), Dp.VectorConverter)

    private var lastTargetInteraction: Interaction? = null
    private var targetInteraction: Interaction? = null

    private fun Interaction?.target(): Dp = when (this) {
        is PressInteraction.Press -> Dp(top)
        is DragInteraction.Start -> Dp(right)
        is FocusInteraction.Focus -> Dp(bottom)
        else -> Dp(left)
    }

    suspend fun update() {
        val target = targetInteraction.target()
        if (animatable.targetValue != target) {
            try {
                animatable.snapTo(target)
            } finally {
                lastTargetInteraction = targetInteraction
            }
        }
    }

    suspend fun animateElevation(to: Interaction?) {
        val target = to.target()
        targetInteraction = to
        try {
            if (animatable.targetValue != target) {
                animatable.animateElevation(target, lastTargetInteraction, to)
            }
        } finally {
            lastTargetInteraction = to
        }
    }
}
