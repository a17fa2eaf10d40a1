package unnamed

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext

/** Waits for the next frame of the context's frame clock and passes its time to [block]. */
@OptIn(ExperimentalComposeApi::class)
suspend fun animationFrameNanos(block: (frameTimeNanos: Long) -> Any): Any =
    coroutineContext.monotonicFrameClock.withFrameNanos(block)
