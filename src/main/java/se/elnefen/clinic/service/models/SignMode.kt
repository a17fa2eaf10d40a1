package se.elnefen.clinic.service.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a clinic takes a listing signature; serial names as in SignModeSerializerFactory. */
@Serializable
enum class SignMode {
    @SerialName("plain") Plain,
    @SerialName("form") Form,
    @SerialName("listening") Listening,
    @SerialName("auto") Auto,
}
