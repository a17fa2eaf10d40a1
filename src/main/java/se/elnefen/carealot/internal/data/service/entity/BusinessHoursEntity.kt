/*
 * Serializable business hours made of a list of closed-hours entries plus a required text.
 */
package se.elnefen.carealot.internal.data.service.entity

import kotlinx.serialization.Serializable

@Serializable internal data class BusinessHoursEntity(
    val closed: List<HoursEntity>,
    val text: String
)
