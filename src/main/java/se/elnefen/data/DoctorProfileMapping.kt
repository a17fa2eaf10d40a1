/*
 * Converts a Profile into a DoctorProfile and reads the personal number from the Profile's
 * extraFields JSON string.
 */
package se.elnefen.data

import kotlinx.serialization.json.Json
import unnamed.DoctorProfile
import unnamed.Profile
import unnamed.ProfileType

internal fun Profile.toDoctorProfile(
    json: Json,
    shouldList: Boolean,
    isSelected: Boolean,
): DoctorProfile {
    // Decoding throws if extraFields is not valid JSON or has no security_number.
    val extraFields =
        json.decodeFromString(DoktorProfileExtraFields.serializer(), this.extraFields)

    // Only the exact string child maps to PROFILE; any other type becomes ACCOUNT.
    val profileType = when (type) {
        "child" -> ProfileType.PROFILE
        else    -> ProfileType.ACCOUNT
    }

    return DoctorProfile(
        id = id,
        name = name,
        personalNumber = extraFields.securityNumber,
        type = profileType,
        shouldList = shouldList,
        isSelected = isSelected,
    )
}
