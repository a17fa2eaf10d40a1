/*
 * Defines the serializable account record, which pairs required identity and consent fields with
 * optional contact, profile, organization, insurance and region data, and derives a usable address
 * from that data.
 */
package se.elnefen.carealot.internal.data.service.entity

import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import se.elnefen.carealot.internal.data.models.ProfileEntity
import se.elnefen.carealot.internal.data.models.insurance.InsuranceInfo
import se.elnefen.carealot.internal.util.Region

@Serializable
data class AccountEntity(
    val id: String,
    @Contextual val created: ZonedDateTime,
    val name: String,
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val termsAgreed: Boolean,
    val email: String,
    val phone: String? = null,
    val profiles: List<ProfileEntity> = emptyList(),
    val organization: Organization? = null,
    val languages: List<String>,
    val address: Address? = null,
    val sex: Sex,
    @Contextual val dateOfBirth: LocalDate? = null,
    val insuranceInfo: InsuranceInfo? = null,
    val externalUserId: String? = null,
    val region: Region? = null,
    @SerialName("current_email_verified") val currentEmailVerified: Boolean,
    @SerialName("customer_metadata") val customerMetadata: JsonObject? = null,
    @SerialName("pnr") val personalNumber: String? = null,
) {
    // Falls back to an empty address in the account's region when none is set.
    fun addressOrDefault(): Address = address ?: Address("", null, "", "", region?.value)
}
