package se.elnefen.metadata.conversation

import kotlinx.serialization.Serializable

/** Listing and premium metadata sent along with a conversation's category. */
@Serializable
data class DoktorCustomerMetadata(
    val listedExempt: String? = null,
    val listedExemptClinicName: String? = null,
    val listedAtClinicId: String? = null,
    val listedAtClinicName: String? = null,
    val serviceFee: String? = null,
    val isPremiumHealth: Boolean = false,
    val premiumHealthOrgNumber: String? = null,
    val clinicListingUrl: String? = null,
)
