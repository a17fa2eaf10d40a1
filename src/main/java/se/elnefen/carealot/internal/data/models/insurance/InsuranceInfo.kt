/*
 * Models how care is paid for as a closed set of cases, encoded as JSON objects whose
 * "insurance_type" field holds "private", "public" or "self-paid". Only the public case carries
 * data.
 */
package se.elnefen.carealot.internal.data.models.insurance

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("insurance_type")
sealed class InsuranceInfo : java.io.Serializable {
  @Serializable
  @SerialName(value = "private")
  object PrivateInsurance : InsuranceInfo()

  @Serializable
  @SerialName(value = "public")
  data class Public(
      @SerialName(value = "company_name") val companyName: String? = null,
      @SerialName(value = "company_id") val companyId: String,
      @SerialName(value = "insurance_number") val insuranceNumber: String,
      @SerialName("insurance_end_date") @Contextual val insuranceEndDate: LocalDate,
      @SerialName(value = "insurance_status") val insuranceStatus: InsuranceStatus
  ) : InsuranceInfo()

  @Serializable
  @SerialName(value = "self-paid") object SelfPaidInsurance : InsuranceInfo()
}
