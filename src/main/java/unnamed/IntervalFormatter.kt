package unnamed

import android.content.Context
import java.time.format.DateTimeFormatter
import se.elnefen.clinic.models.LocalTimeInterval

/**
 * Wrapper for formatting start/end times as a String
 */
internal class IntervalFormatter(private val context: Context, private val timeFormatter: DateTimeFormatter) {

    /**
     * Formats the start and end of [interval] as one String
     *
     * @return [String]
     */
    fun formatInterval(interval: LocalTimeInterval) =
        context.getString(R.string.time_interval_format,
            timeFormatter.format(interval.start),
            timeFormatter.format(interval.end)
        )
}
