/*
 * Turns a list of timestamps into display rows: an optional header, day separators, time items,
 * and a trailing "show more" row. Recency, day comparison and formatting are all done by
 * TimeFormatting.
 */
package unnamed

import java.time.ZonedDateTime

object DateSeparators {
    fun createItems(limit: Int, data: List<ZonedDateTime>, withHeader: Boolean): ArrayList<TimeListItem> {
        val arrayList = ArrayList<TimeListItem>()
        // The header is added only when it is asked for and the first timestamp is recent; an
        // empty list never gets a header.
        if (withHeader && data.firstOrNull() != null) {
            val zonedDateTime = data.first()
            if (TimeFormatting.isRecent(zonedDateTime)) {
                arrayList.add(TimeListItem.Header)
            }
        }
        for ((index, zonedDateTime) in data.withIndex()) {
            // Rows stop at limit. For example, limit 3 with 5 timestamps keeps 3 time items.
            if (index >= limit) {
                break
            }
            val separatorData = TimeListItem.TimeItem(TimeFormatting.formatTime(zonedDateTime), zonedDateTime)
            // The first item gets a separator only if it is not recent. Each later item gets one
            // when it falls on a different day from the item before it.
            val todayYesterdaySeparator: TimeListItem.DaySeparator? = if (index == 0) {
                if (!TimeFormatting.isRecent(zonedDateTime)) {
                    createSeparator(null, zonedDateTime)
                } else {
                    null
                }
            } else {
                val previous = data[index - 1]
                if (!TimeFormatting.isSameDay(previous, zonedDateTime)) {
                    createSeparator(previous, zonedDateTime)
                } else {
                    null
                }
            }
            if (todayYesterdaySeparator != null) {
                arrayList.add(todayYesterdaySeparator)
            }
            arrayList.add(separatorData)
        }
        // Counts the time items that were added. For example, 3 of 5 appends ShowMore. A limit of
        // zero with non-empty data adds ShowMore alone.
        val size = arrayList.filterIsInstance<TimeListItem.TimeItem>().size
        if (size < data.size) {
            arrayList.add(TimeListItem.ShowMore)
        }
        return arrayList
    }

    /**
     * A separator built with the Today string uses type 1; otherwise it uses type 2 and shows the
     * current item's formatted date.
     */
    fun createSeparator(previous: ZonedDateTime?, current: ZonedDateTime): TimeListItem.DaySeparator {
        return if (previous == null) {
            if (TimeFormatting.isToday(current)) TimeListItem.DaySeparator(
                null, 1, R.string.Chat_Day_Separator_Today
            ) else TimeListItem.DaySeparator(TimeFormatting.formatDate(current), 2, null)
        } else {
            if (TimeFormatting.isRecent(previous) && TimeFormatting.isToday(current)) TimeListItem.DaySeparator(
                null, 1, R.string.Chat_Day_Separator_Today
            ) else TimeListItem.DaySeparator(TimeFormatting.formatDate(current), 2, null)
        }
    }
}
