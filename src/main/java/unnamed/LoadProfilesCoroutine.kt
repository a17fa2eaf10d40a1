/*
 * Joins a stream of clinics with the patient list and writes the outcome into the
 * profile-selection state. Each clinic emission is mapped to ClinicData and paired with one
 * patient emission by zip, then folded. When both succeed, the clinic name, id and sorted patients
 * are stored together. When either fails, the error is logged and stored in its own exception
 * field instead. collect() keeps this running until a zipped flow ends or the coroutine is
 * cancelled.
 */
package unnamed

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import se.elnefen.clinic.service.models.ClinicData

// Work of the coroutine started by ProfileSelectionViewModel.onLoadData
internal class LoadProfilesCoroutine(
    private val viewModel: ProfileSelectionViewModel,
) {

    suspend operator fun invoke() {
        // zip pairs the n-th clinic result with the n-th patient result and stops when either flow
        // completes, so a new clinic value waits for a matching patient emission.
        viewModel.useCase.clinicSource.observeClinics()
            .map { it.mapCatching(ClinicInfoToDataMapper) }
            .zip(viewModel.useCase.patientSource.loadPatients()) { clinic, patients ->
                clinic.fold(
                    onSuccess = { info: ClinicData ->
                        patients.fold(
                            onSuccess = { listablePatients ->
                                val list = listablePatients.sortedBy {
                                    // Patients are ordered by the declaration order of their type
                                    // enum; sortedBy is stable, so patients of the same type keep
                                    // their loaded order.
                                    it.type.ordinal
                                }.toImmutableList()
                                viewModel.stateFlow.update {
                                    it.copy(
                                        profilesClinicData = ProfileSelectionViewModel.ProfilesClinicData(
                                            info.clinicName,
                                            info.id,
                                            list
                                        )
                                    )
                                }
                            },
                            onFailure = { error ->
                                Logger.logError(error, "failed to get listable patients")
                                viewModel.stateFlow.update {
                                    // Only the error field changes, so any earlier profilesClinicData
                                    // stays in place.
                                    it.copy(loadingProfilesException = error)
                                }
                            }
                        )
                    },
                    onFailure = { error ->
                        Logger.logError(error, "Failed to get clinic")
                        viewModel.stateFlow.update {
                            // A clinic failure ignores the paired patients result, even a
                            // successful one, and leaves any earlier profilesClinicData untouched.
                            it.copy(loadingClinicException = error)
                        }
                    }
                )
            }
            .collect()
    }
}
