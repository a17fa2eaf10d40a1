/*
 * Serializable model of one prescription, nested inside PrescriptionsReply as its prescription
 * field.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Strength, atc_code and tags may be missing from the JSON and then decode as null; every other
 * key is required.
 */
@Serializable
data class PrescriptionReply(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("form") val form: String,
    @SerialName("strength") val strength: String? = null,
    @SerialName("atc_code") val atcCode: String? = null,
    @SerialName("tags") val tags: List<String>? = null,
    @SerialName("widget_level") val widgetLevel: Int,
)
