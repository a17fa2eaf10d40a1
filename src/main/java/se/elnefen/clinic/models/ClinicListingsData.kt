package se.elnefen.clinic.models

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is absent.
 */
@Serializable
data class ClinicListingsData(
    val clientListing: ClientListing,
    val profileListings: List<ClientListing>
)
