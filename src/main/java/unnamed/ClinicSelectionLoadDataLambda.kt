/*
 * Applies a loaded clinic result to the view model's state. A success maps the clinics, sorts them
 * by name and lists their distinct known regions as text; a failure is logged and stored as the
 * error, and both paths clear isLoading.
 */
package unnamed

import kotlin.Result
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.yield
import se.elnefen.clinic.models.ClinicInformation

suspend fun ClinicSelectionViewModel.loadClinicJobData(result: Result<List<ClinicInformation>>) {
    // Yielding first lets a cancelled calling coroutine stop before the state is touched.
    yield()

    result.getOrNull()?.let { clinicInformation ->
        state.update { state ->
            val clinics = clinicInformation
                .map {
                    Clinic(
                        id = it.clinicId,
                        name = it.name,
                        address = it.address,
                        region = it.regionCode?.let(Region2::findByName) ?: Region2.Unknown,
                        location = it.location
                    )
                }.sortedWith { l, r -> compareValues(l.name, r.name) }

            // Unknown regions are left out of the text, so regions A, B, A and Unknown give "A,
            // B".
            val clinicsText = clinics.mapNotNull {
                if (it.region == Region2.Unknown) null else it.region.label
            }
            state.copy(
                isLoading = false,
                clinicsText = clinicsText.distinct().joinToString(", "),
                clinics = clinics.toImmutableList()
            )
        }
    }

    result.exceptionOrNull()?.let { t ->
        Logger.error(t, "Failed to get clinic job data")
        state.update { it.copy(isLoading = false, error = t) }
    }
}
