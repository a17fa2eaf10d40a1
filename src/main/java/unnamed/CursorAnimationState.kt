package unnamed

import androidx.compose.animation.core.Animatable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * State of a blinking text cursor: the running blink job (at most one) and the cursor's alpha,
 * which CursorSnapToVisibleContinuation snaps between 1 and 0.
 */
class CursorAnimationState {
    val job = AtomicReference<Job?>(null)

    val alpha = Animatable(0f)
}
