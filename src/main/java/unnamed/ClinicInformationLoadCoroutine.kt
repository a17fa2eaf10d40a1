/*
 * Loads clinic information for the clinic id held in the view model's listing arguments.
 */
package unnamed

internal suspend fun ListingClinicInformationViewModel.loadClinicInformationOnStart() {
    loadClinicInformation(listingArguments.clinicId)
}
