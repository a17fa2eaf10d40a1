package unnamed

/**
 * What the profile selection screen loads from (LoadProfilesCoroutine zips the two): the selected
 * clinic from the clinic repository and the patients that may be listed there from the listing
 * repository.
 */
internal class ProfileSelectionUseCase(
    val clinicSource: ClinicNetworkRepository,
    val patientSource: CachedResponseListingRepository,
)
