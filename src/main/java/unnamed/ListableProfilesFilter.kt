/*
 * Keeps only the profiles whose id appears in the given id list, preserving the profiles' own
 * order.
 */
package unnamed

internal object ListableProfilesFilter :
    Function2<List<String>, PatientDataList, List<PatientData>> {
    override operator fun invoke(
        ids: List<String>,
        profiles: PatientDataList,
    ): List<PatientData> =
        profiles.filter { it.id in ids }
}
