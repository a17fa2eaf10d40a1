package se.elnefen.carealot.internal.data.service.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account's sex as the backend sends it; the serial names are the lower-case forms, as in
 * CarealotSex.
 */
@Serializable
enum class Sex {
    @SerialName("male")
    MALE,

    @SerialName("female")
    FEMALE,

    @SerialName("other")
    OTHER,
}
