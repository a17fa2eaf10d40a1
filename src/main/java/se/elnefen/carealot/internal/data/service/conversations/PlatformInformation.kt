package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The device and app a conversation runs on, reported to the conversation. */
@Serializable
data class PlatformInformation(
    @SerialName("device_name") val deviceName: String,
    @SerialName("model") val model: String,
    @SerialName("uuid") val uuid: String,
    @SerialName("version") val version: String,
    @SerialName("manufacturer") val manufacturer: String,
    @SerialName("headset") val headset: HeadsetInformation? = null,
)
