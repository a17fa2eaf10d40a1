/*
 * Serializable request body carrying a single flag, useTestBankId, for confirming a listing.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmListingRequest(val useTestBankId: Boolean)
