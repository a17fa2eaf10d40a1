/*
 * Pins R.string.generic_error_message to a fixed raw id and checks that looking up that raw number
 * gives the string's English text.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun pinnedStringResolvesUnderItsRawId() {
        assertEquals(2131951840, R.string.generic_error_message)
        assertEquals(
            "Something went wrong. Please try again.",
            RuntimeEnvironment.getApplication().getString(2131951840)
        )
    }
}
