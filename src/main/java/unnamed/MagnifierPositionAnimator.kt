/*
 * Keeps an animatable offset following a position held in Compose state. snapshotFlow emits each
 * new position, and the collector either animates or snaps the animatable to it. Updates apply
 * only while collectPositions is running, and it stays suspended until its coroutine is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MagnifierPositionAnimator(
    private val animatedPosition: State<Offset>,
    private val animatable: Animatable<Offset, *>
) {

    private lateinit var scope: CoroutineScope

    /**
     * Collects the latest values from [animatedPosition].
     */
    suspend fun collectPositions(scope: CoroutineScope) {
        this@MagnifierPositionAnimator.scope = scope
        snapshotFlow {
            animatedPosition.value
        }.collect { position: Offset ->
            // Vertical moves between specified positions are animated, anything else snaps
            if (
                animatable.value.isSpecified &&
                position.isSpecified &&
                animatable.value.y != position.y
            ) {
                // Launched in the given scope so collection goes on during the animation and can
                // take the next position.
                scope.launch { animatable.animateTo(position) }
            } else {
                // Snapping also covers unspecified offsets, which cannot be animated between.
                animatable.snapTo(position)
            }
        }
    }
}
