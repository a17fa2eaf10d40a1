package unnamed

/**
 * Zips the id and profile results, then combines them with ListableProfilesFilter.
 */
internal class ListableProfilesLambda {
    suspend operator fun invoke(
        ids: Result<List<String>>,
        profiles: Result<PatientDataList>,
    ): Result<List<PatientData>> = ResultHelper.zipResults(
        ids,
        profiles,
        ListableProfilesFilter,
    )
}
