package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** A frame action, run, tells its callback that the first frame was rendered. */
class DelayedActionTest {
    @Test
    fun aFrameActionTellsItsCallback() {
        val rendered = mutableListOf<String>()
        val callback = object : FrameCallback {
            override fun onFrameStart() { rendered += "start" }
            override fun onFirstFrameRendered() { rendered += "first frame" }
        }

        DelayedAction(callback, FrameTracker.Frame(), object : FrameListener {}).run()

        assertEquals(listOf("first frame"), rendered)
    }
}
