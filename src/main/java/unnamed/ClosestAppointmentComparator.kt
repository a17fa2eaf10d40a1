/*
 * Orders appointments by start time, earliest first, to pick each clinic's closest slot.
 */
package unnamed

internal class ClosestAppointmentComparator : Comparator<AppointmentWithSource> {
    override fun compare(o1: AppointmentWithSource, o2: AppointmentWithSource): Int =
        compareValues(o1.start, o2.start)
}
