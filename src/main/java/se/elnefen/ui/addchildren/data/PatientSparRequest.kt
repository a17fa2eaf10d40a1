package se.elnefen.ui.addchildren.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, a false skip_validation is left out of the encoded output, since
 * defaults aren't written.
 */
@Serializable
data class PatientSparRequest(
    @SerialName("security_number")
    val personalNumber: String,
    @SerialName("skip_validation")
    val skipValidation: Boolean = false
) {
    // Requests built in the app skip validation; a missing field decodes as false.
    constructor(personalNumber: String) : this(personalNumber, true)
}
