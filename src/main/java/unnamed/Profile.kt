package unnamed

import se.elnefen.carealot.internal.data.models.ProfileEntity

/**
 * A profile of the account (the account holder's own, or a child's); extraFields is the raw JSON
 * text of the profile's "data" object.
 */
data class Profile(
    val id: String,
    val name: String,
    val type: String,
    val extraFields: String,
)

fun ProfileEntity.toProfile(): Profile = Profile(id, name, type, extraFieldsJson)
