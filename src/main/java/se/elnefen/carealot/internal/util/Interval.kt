/*
 * Serializable time span stored under the keys start and end. Construction requires end to be
 * strictly after start. isWithin excludes both endpoints.
 */
package se.elnefen.carealot.internal.util

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Interval(
  @SerialName("start") val startTime: @Contextual ZonedDateTime,
  @SerialName("end") val endTime: @Contextual ZonedDateTime) {

  init {
    require(endTime.isAfter(startTime)) { "$endTime should be after $startTime" }
  }

  /**
   * A time equal to startTime or endTime returns false.
   */
  fun isWithin(time: ZonedDateTime) = startTime.isBefore(time) && endTime.isAfter(time)

  companion object
}
