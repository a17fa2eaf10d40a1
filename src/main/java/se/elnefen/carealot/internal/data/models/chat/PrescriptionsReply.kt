/*
 * Wraps one PrescriptionReply together with a parent id and a widget level for kotlinx
 * serialization.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * type defaults to "prescription.reply", so decoding accepts JSON without that key; encoding
 * writes it only if the Json instance encodes defaults.
 */
@Serializable
data class PrescriptionsReply(
    @SerialName("prescription") val prescription: PrescriptionReply,
    @SerialName("parent_id") val parentId: Int,
    @SerialName("type") val type: String = "prescription.reply",
    @SerialName("widget_level") val widgetLevel: Int
)
