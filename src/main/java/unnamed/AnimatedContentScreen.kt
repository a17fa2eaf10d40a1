/*
 * Adapts the booking state view to an animated-content callback: each target State is drawn by
 * BookingStateContent with the same back and action callbacks.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

internal class AnimatedContentScreen(
    private val onBack: () -> Unit,
    private val content: (Action) -> Unit
): ComposableFun<AnimatedContentScope, State> {

    @Composable
    override fun AnimatedContentScope.invoke(
        target: State
    ) {
        BookingStateContent(
            state = target,
            onBack = onBack,
            content = content
        )
    }
}
