/*
 * Serializable enum of clinic types whose constants serialize as "bankid" and "1177".
 */
package se.elnefen.listing.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ClinicType {
    @SerialName("bankid") BANK_ID,
    @SerialName("1177") SE_1177,
}
