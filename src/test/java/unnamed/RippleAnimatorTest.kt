package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import host.AppHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A press's ripple fades in fully (radius and alpha) before its finish is requested, and fades out
 * once the press ends.
 */
@RunWith(RobolectricTestRunner::class)
class RippleAnimatorTest {
    private val clock = object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            delay(16)
            return onFrame(System.nanoTime())
        }
    }

    @Test
    fun aPressFadesTheRippleInAndOut() = runBlocking(clock) {
        val animator = RippleAnimator(Offset.Zero, 10f, true)
        val job = launch { animator.animate() }
        while (!animator.finishRequested.value) delay(16)

        assertEquals(1f, animator.radiusAnimatable.value)
        assertEquals(1f, animator.alphaAnimatable.value)
        animator.finished.complete(Unit)
        job.join()
        assertEquals(0f, animator.alphaAnimatable.value)
        // The state writes queued a snapshot notice on Compose's one main dispatcher: run it, so
        // later windows in this process still recompose
        AppHost.settle()
    }
}
