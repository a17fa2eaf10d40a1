/*
 * Stores the time of the last recorded activity in shared preferences as an ISO_INSTANT string. It
 * reports inactivity once 60 or more minutes have passed, and a missing timestamp counts as
 * inactive.
 */
package unnamed

import androidx.core.content.edit
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class LastActiveTracker(
    val dataStorage: DataStorage,
    val clientConfig: ClientCommonConfig
) : Locking {

    /**
     * Activity counts as recorded while the last recorded activity is under 60 minutes old.
     */
    override fun hasRecordedActive(): Boolean = !isInactive()

    fun isInactive(): Boolean {
        // This parses the string written by recordActive; a malformed stored value would make
        // parse throw.
        val lastActiveDate = dataStorage.sharedPreferences()
            .getString(KEY_LATEST_ACTIVE_DATE, null)
            ?.let { ZonedDateTime.parse(it) }

        return if (lastActiveDate != null) {
            val now = ZonedDateTime.now()
            // toMinutes truncates, so 59 minutes 59 seconds gives 59 and the user still counts as
            // active.
            val duration =
                TimeUnit.MILLISECONDS.toMinutes(
                    Instant.from(now).toEpochMilli() - Instant.from(lastActiveDate).toEpochMilli()
                )

            // Inactive once at least 60 minutes have passed since the last recorded activity.
            duration >= 60L
        } else true
    }

    override fun recordActive() {
        val date = ZonedDateTime.now()
        dataStorage.sharedPreferences()
            .edit {
                // ISO_INSTANT writes the time in UTC, whatever the device zone is.
                putString(KEY_LATEST_ACTIVE_DATE, date?.format(DateTimeFormatter.ISO_INSTANT))
            }
    }

    companion object {
        private const val KEY_LATEST_ACTIVE_DATE = "latest_active_date"
    }
}
