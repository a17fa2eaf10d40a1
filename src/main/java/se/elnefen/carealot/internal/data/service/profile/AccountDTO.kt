package se.elnefen.carealot.internal.data.service.profile

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import se.elnefen.carealot.internal.data.models.ProfileEntity
import se.elnefen.carealot.internal.data.service.entity.Organization
import se.elnefen.carealot.internal.util.Region

/**
 * The account as GET /v2/account returns it; AccountCollector turns it into an AccountEntity.
 * Only id and created are required; the name, address and data parts may be absent.
 */
@Serializable
data class AccountDTO(
    @SerialName("id") val id: String,
    @SerialName("created") @Contextual val created: ZonedDateTime,
    @SerialName("name") val name: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("tc_agreed") val termsAgreed: Boolean? = null,
    @SerialName("email") val email: String? = null,
    @SerialName("phone") val phone: String? = null,
    @SerialName("profiles") val profiles: List<ProfileEntity> = emptyList(),
    @SerialName("organization") val organization: Organization? = null,
    @SerialName("languages") val languages: List<String> = emptyList(),
    @SerialName("address") val address: String? = null,
    @SerialName("care_of") val careOf: String? = null,
    @SerialName("zip") val zip: String? = null,
    @SerialName("city") val city: String? = null,
    @SerialName("region") val region: Region? = null,
    @SerialName("data") val data: DataDTO? = null,
    @SerialName("current_email_verified") val currentEmailVerified: Boolean = false,
    @SerialName("customer_metadata") val customerMetadata: JsonObject? = null,
    @SerialName("pnr") val personalNumber: String? = null,
)
