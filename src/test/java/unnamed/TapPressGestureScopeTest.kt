package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertTrue
import org.junit.Test

/** A press that is released ends the wait for its release, and the next press can start. */
class TapPressGestureScopeTest {
    @Test
    fun aReleasedPressEndsTheWait() = runBlocking {
        val press = TapPressGestureScope(Density(1f))
        press.reset()
        val awaited = async { press.tryAwaitRelease() }
        yield()

        press.released = true

        assertTrue(withTimeout(1_000) { awaited.await() })
        withTimeout(1_000) { press.reset() }
    }
}
