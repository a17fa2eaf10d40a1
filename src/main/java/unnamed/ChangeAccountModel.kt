/*
 * Holds optional account fields, each defaulting to null, so a caller can build an instance by
 * naming only the fields it supplies.
 */
package unnamed

import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import se.elnefen.carealot.CarealotSex

data class ChangeAccountModel(
    val phone: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val termsAgreed: Boolean? = null,
    val address: CareAddress? = null,
    val sex: CarealotSex? = null,
    val dayOfBirth: LocalDate? = null,
    val insuranceInfo: InsuranceStatus2? = null,
    val customerMetadata: JsonObject? = null,
)
