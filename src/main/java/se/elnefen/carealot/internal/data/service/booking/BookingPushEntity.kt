/*
 * Wraps a single BookingEntity under a top-level booking key.
 */
package se.elnefen.carealot.internal.data.service.booking

import kotlinx.serialization.Serializable

@Serializable
data class BookingPushEntity(
    val booking: BookingEntity
)
