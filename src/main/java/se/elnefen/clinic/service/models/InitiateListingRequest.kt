/*
 * Serializable request carrying patient ids, a clinic id and signing options.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

/**
 * On decoding, a missing postponePatientIds becomes an empty list and a missing useAutostartToken
 * becomes true; mode may be null and goes through SignModeSerializer.
 */
@Serializable
data class InitiateListingRequest(
    val patientIds: List<String>,
    val postponePatientIds: List<String> = listOf(),
    val clinicId: String,
    val useTestBankId: Boolean,
    @Serializable(with = SignModeSerializer::class)
    val mode: SignMode?,
    val useAutostartToken: Boolean = true,
)
