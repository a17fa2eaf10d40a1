/*
 * Combines an ids result and a profiles result through zipResults, using ListableProfilesFilter to
 * narrow the profiles to the listed ids.
 */
package unnamed

import kotlin.Result

internal class ListableProfilesLambda {
    suspend operator fun invoke(
        ids: Result<List<String>>,
        profiles: Result<PatientDataList>,
    ): Result<List<PatientData>> = zipResults(
        ids,
        profiles,
        ListableProfilesFilter,
    )
}
