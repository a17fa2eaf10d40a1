/*
 * Serializable response holding one client ProfileListing plus a list of further ProfileListing
 * values.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

@Serializable
data class GetClientAndProfileListingResponse(
    val clientListing: ProfileListing,
    val profileListings: List<ProfileListing>,
)
