/*
 * Models a profile read from JSON with kotlinx serialization and maps keys such as zip and region
 * to differently named properties. Decoding fails if id, name, type, created or data is missing,
 * since those have no defaults. The created timestamp is contextual, so the Json instance needs a
 * ZonedDateTime serializer registered in its module.
 */
package se.elnefen.carealot.internal.data.models

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.JsonStringSerializer

@Serializable
data class ProfileEntity(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("type") val type: String,
    @SerialName("sex") val sex: String? = null,
    @SerialName("created") @Contextual val created: ZonedDateTime,
    @SerialName("firstname") val firstName: String? = null,
    @SerialName("lastname") val lastName: String? = null,
    @SerialName("address") val address: String? = null,
    @SerialName("care_of") val careOf: String? = null,
    @SerialName("zip") val postalCode: String? = null,
    @SerialName("city") val city: String? = null,
    @SerialName("region") val regionCode: String? = null,
    @SerialName("data") @Serializable(with = JsonStringSerializer::class) val extraFieldsJson: String,
) {
    /**
     * Builds a profile from only id, name and created, with type and extraFieldsJson as empty
     * strings and every other field null.
     */
    constructor(id: String, name: String, created: ZonedDateTime) : this(
        id = id,
        name = name,
        type = "",
        sex = null,
        created = created,
        firstName = null,
        lastName = null,
        address = null,
        careOf = null,
        postalCode = null,
        city = null,
        regionCode = null,
        extraFieldsJson = "",
    )
}
