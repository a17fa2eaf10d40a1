/*
 * Carries optional profile fields mapped to snake_case JSON keys; each defaults to null, so a key
 * missing from the input decodes as null.
 */
package se.elnefen.carealot.internal.data.service.profile

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.models.insurance.InsuranceInfo
import se.elnefen.carealot.internal.data.service.entity.Sex

@Serializable
data class DataDTO(
    @SerialName("sex")
    val sex: Sex? = null,
    @SerialName("date_of_birth")
    @Contextual
    val dateOfBirth: LocalDate? = null,
    @SerialName("insurance_info")
    val insuranceInfo: InsuranceInfo? = null,
    @SerialName("external_user_id")
    val externalUserId: String? = null,
    @SerialName("phone_verified")
    val phoneVerified: PhoneVerifiedData? = null
)
