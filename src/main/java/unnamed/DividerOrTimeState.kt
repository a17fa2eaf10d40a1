/*
 * Closed set of list entries: a divider labelled by text or resource id, both optional, two fixed
 * markers, or a labelled time.
 */
package unnamed

import java.time.ZonedDateTime

sealed class DividerOrTimeState {
    data class DividerData(
        val dividerLabel: String? = null,
        val dividerLabelResource: Int? = null
    ) : DividerOrTimeState()

    data object AsapData : DividerOrTimeState()

    data object LaterData : DividerOrTimeState()

    data class TimeData(
        val timeLabel: String,
        val date: ZonedDateTime
    ) : DividerOrTimeState()
}
