/*
 * Loads a clinic through the view model's holder and folds each emitted Result into the mutable UI
 * state, clearing the loading flag either way. Success stores the clinic's patient condition
 * types; failure stores the error.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.yield
import se.elnefen.clinic.service.models.ClinicData

class UpdateStateLambda(
    private val viewModel: ListingTermsViewModel,
    private val clinicId: String,
) {
    suspend operator fun invoke() {
        // collectLatest cancels handling of an older result once a newer one arrives; the yield
        // gives that cancellation a suspension point before the state is updated.
        viewModel.clinicHolder.getClinic(clinicId).collectLatest { result: Result<ClinicData> ->
            yield()
            result.onSuccess { clinic ->
                viewModel.mutableState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        patientConditionTypeList = clinic.patientConditionTypes,
                    )
                }
            }.onFailure { error ->
                viewModel.mutableState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        clinicLoadError = error,
                    )
                }
            }
        }
    }
}
