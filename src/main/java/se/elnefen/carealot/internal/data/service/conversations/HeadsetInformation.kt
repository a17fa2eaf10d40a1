package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The connected audio output device: its product name and its kind from AudioDeviceNames. */
@Serializable
data class HeadsetInformation(
    @SerialName("name") val name: String,
    @SerialName("type") val type: String,
)
