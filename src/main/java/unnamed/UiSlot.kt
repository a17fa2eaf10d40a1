/*
 * One time slot's bounds, display labels and whether it is selected.
 */
package unnamed

import java.time.ZonedDateTime

data class UiSlot(val start:ZonedDateTime, val end:ZonedDateTime, val slotName:String, val time:String, val isSelected:Boolean)
