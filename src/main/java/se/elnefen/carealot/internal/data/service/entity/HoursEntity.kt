package se.elnefen.carealot.internal.data.service.entity

import kotlinx.serialization.Serializable

/**
 * One closed period of the business hours; from and to are ISO zoned date-time strings.
 */
@Serializable internal data class HoursEntity(
    val from: String,
    val to: String,
    val code: String,
    val text: String
)
