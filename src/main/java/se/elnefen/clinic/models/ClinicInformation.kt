package se.elnefen.clinic.models

import kotlinx.serialization.Serializable
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType

/** A clinic's static information, as read from the static-clinics endpoint and the assets. */
@Serializable
data class ClinicInformation(
    val clinicId: String,
    val name: String = "",
    val address: String,
    val location: Location,
    val phoneNumber: String? = null,
    val bookingPhoneNumber: String? = null,
    val urgentCareBookingSite: String? = null,
    val regionCode: String? = null,
    val signType: SignType? = null,
    val signMode: SignMode? = null,
    val listedExempt: String? = null,
)
