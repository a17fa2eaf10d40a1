package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * One day of bookable times as the clinic schedule shows it: the day's label and its time labels.
 */
data class DaySlot(
    val day: UiText,
    val slots: ImmutableList<String>,
)
