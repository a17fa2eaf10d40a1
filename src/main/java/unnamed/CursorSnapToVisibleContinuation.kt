/*
 * Makes the cursor blink by toggling state.alpha between 1 and 0 every 500 ms in a new coroutine.
 * The coroutine first cancels and awaits the job that state.job held before, and the new job is
 * then published into that shared slot.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CursorSnapToVisibleContinuation(
    private val state: CursorAnimationState,
    private val scope: CoroutineScope,
) {

    fun snapToVisibleAndAnimate(): Boolean {

        val prevJob = state.job.getAndSet(null)

        val mainJob = scope.launch {
            prevJob?.cancelAndJoin()

            try {
                while (true) {
                    state.alpha.snapTo(1f)
                    delay(500)
                    state.alpha.snapTo(0f)
                    delay(500)
                }
            } finally {
                // Runs on cancellation too, so a stopped blink leaves the cursor hidden.
                state.alpha.snapTo(0f)
            }
        }

        // Retry only while the slot is empty; give up once another job has claimed it.
        while (true) {
            if (state.job.compareAndSet(null, mainJob)) {
                return true
            }

            // Another job filled the slot first, so both jobs are cancelled and false is returned.
            if (state.job.get() != null) {
                prevJob?.cancel()
                mainJob.cancel()
                return false
            }
        }
    }
}
