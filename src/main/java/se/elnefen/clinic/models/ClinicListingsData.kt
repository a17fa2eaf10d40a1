/*
 * Serializable holder pairing one client ProfileListing with a list of other profile listings.
 */
package se.elnefen.clinic.models

import kotlinx.serialization.Serializable
import se.elnefen.clinic.service.models.ProfileListing

@Serializable
data class ClinicListingsData(
    val clientListing: ProfileListing,
    val profileListings: List<ProfileListing>
)
