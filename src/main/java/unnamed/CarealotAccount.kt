/*
 * Holds one account's identity, contact, consent, profile, organization, insurance, address and
 * personal details as a single immutable value, with nullable fields for details that may be
 * absent.
 */
package unnamed

import java.time.LocalDate
import java.time.ZonedDateTime

import kotlinx.serialization.json.JsonObject

import se.elnefen.carealot.CarealotSex

/**
 * Being a data class, it gets value-based equals, hashCode, toString and copy over all twenty-one
 * properties.
 */
data class CarealotAccount(
    val id: String,
    val created: ZonedDateTime,
    val email: String,
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val name: String,
    val phone: String?,
    val personalNumber: String?,
    val region: String?,
    val termsAgree: Boolean,
    val profiles: List<Profile>,
    val organization: CarealotOrganization?,
    val insuranceInfo: InsuranceStatus2?,
    val address: CareAddress?,
    val sex: CarealotSex,
    val dateOfBirth: LocalDate?,
    val externalUserId: String?,
    val currentEmailVerified: Boolean,
    val languages: List<String>,
    val customerMetadata: JsonObject?
)
