/*
 * Pairs a message text with the locale string it is written for.
 */
package se.elnefen.carealot.internal.maintenance

import kotlinx.serialization.Serializable

@Serializable
internal data class EmergencyText(
    val locale: String,
    val text: String,
)
