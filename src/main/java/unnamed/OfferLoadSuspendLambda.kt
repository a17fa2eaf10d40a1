package unnamed

import kotlin.Result
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import se.elnefen.clinic.service.models.ClinicData

/**
 * Builds the listing offer state from the loaded clinic and patients. The first failure is
 * logged and stored as the state's error instead.
 */
class OfferLoadSuspendLambda(
    val viewModel: ListingOfferViewModel,
) : suspend (Result<ClinicData>, Result<List<Patient>>) -> Unit {

    /**
     * Results are checked in a fixed order: clinic, then sign option, then patients. Only the
     * first failure is logged and stored, and the method returns without touching later results.
     */
    override suspend fun invoke(clinicResult: Result<ClinicData>, patientsResult: Result<List<Patient>>) {
        val clinicError = clinicResult.exceptionOrNull()
        if (clinicError != null) {
            Logger.logError(
                t = clinicError,
                message = "Failed to get clinic"
            )
            viewModel.state.update { it.copy(error = clinicError) }
            return
        }

        // This cannot throw, because a failed clinic result has already returned above.
        val clinic = clinicResult.getOrThrow()

        // Get sign mode
        val signTypeResult = ListingMethod.parse(clinic.signType, clinic.signMode)
        // A sign option parse failure stops here, so a patients failure is neither logged nor
        // stored in that case.
        val signTypeError = signTypeResult.exceptionOrNull()
        if (signTypeError != null) {
            Logger.logError(
                t = signTypeError,
                message = "Failed to parse sign option"
            )
            viewModel.state.update { it.copy(error = signTypeError) }
            return
        }

        val signTypeMethod = signTypeResult.getOrThrow()

        val patientsError = patientsResult.exceptionOrNull()
        if (patientsError != null) {
            Logger.logError(
                t = patientsError,
                message = "Failed to get patients"
            )
            viewModel.state.update { it.copy(error = patientsError) }
            return
        }

        val patientsList = patientsResult.getOrThrow()

        // The patients' presentation is built first (it may end the listing); the update block may
        // run more than once if another writer changes the state at the same time. The parse and
        // the mapping below must stay free of side effects beyond logging.
        val built = viewModel.buildPresentation(viewModel.state.value, signTypeMethod, patientsList)
        viewModel.state.update { _ ->
            val newState = built

            // The sign option is parsed again from the clinic for the presentation
            val updateClinicError = ListingMethod.parse(clinic.signType, clinic.signMode)
            val updateClinicErrorValue = updateClinicError.exceptionOrNull()
            // If this second parse fails, the presentation from buildPresentation is kept and only
            // the error is set on top of it.
            if (updateClinicErrorValue == null) {
                // Update presentation with the selling points, clinic details and sign option
                val updateSignType = updateClinicError.getOrThrow()
                val existingPresentation = newState.presentation
                // When buildPresentation left no presentation, one with default values is filled
                // in here.
                val newPresentationState = existingPresentation ?: ListingOfferViewModel.Presentation()
                val sellingPoints = clinic.uniqueSellingPoints
                // Missing selling points give an empty title and no items.
                val title = sellingPoints?.header ?: ""
                val items = sellingPoints?.items ?: emptyList()
                newState.copy(
                    presentation = newPresentationState.copy(
                        sellingPointsTitle = title,
                        sellingPoints = items.toImmutableList(),
                        clinicName = clinic.clinicName,
                        clinicId = clinic.id,
                        signOption = updateSignType
                    )
                )
            } else {
                // Set error
                Logger.logThrowable(
                    error = updateClinicErrorValue
                )
                newState.copy(error = updateClinicErrorValue)
            }
        }
    }
}
