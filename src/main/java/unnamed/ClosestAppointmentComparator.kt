package unnamed

/**
 * Orders by time only. A null time sorts before every non-null time, and equal times compare as 0.
 */
internal class ClosestAppointmentComparator : Comparator<AppointmentItem> {
    override fun compare(o1: AppointmentItem, o2: AppointmentItem): Int =
        compareValues(o1.time, o2.time)
}
