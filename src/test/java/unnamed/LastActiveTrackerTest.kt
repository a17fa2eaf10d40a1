/*
 * Checks the tracker's inactivity rule over the app's shared preferences. With nothing stored, the
 * tracker counts as inactive, and a fresh record makes it active. A stored time 59 minutes back
 * still counts as active, while 60 minutes back counts as inactive.
 */
package unnamed

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LastActiveTrackerTest {
    private val storage = DataStorage(RuntimeEnvironment.getApplication())
    private val tracker = LastActiveTracker(storage, ClientCommonConfig())

    /**
     * Writes the stored time directly as an ISO instant, bypassing recordActive, to place the last
     * activity a given number of minutes in the past. commit writes synchronously, so the next
     * check sees the value.
     */
    private fun lastActive(minutesAgo: Long) = storage.sharedPreferences().edit()
        .putString("latest_active_date", ZonedDateTime.now().minusMinutes(minutesAgo).format(DateTimeFormatter.ISO_INSTANT))
        .commit()

    @Test
    fun sessionCountsAsInactiveWithoutRecordOrAfterAnHour() {
        assertTrue(tracker.isInactive())
        tracker.recordActive()
        assertFalse(tracker.isInactive())
        lastActive(59)
        assertFalse(tracker.isInactive())
        lastActive(60)
        assertTrue(tracker.isInactive())
    }
}
