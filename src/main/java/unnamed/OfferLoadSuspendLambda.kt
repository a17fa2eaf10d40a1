package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.update
import se.elnefen.clinic.service.models.ClinicData

/**
 * Builds the listing offer state from the loaded clinic and patients. The first failure is
 * logged and stored as the state's error instead.
 */
class OfferLoadSuspendLambda(
    val viewModel: ListingOfferViewModel,
) : suspend (Result<ClinicData>, Result<ClinicList>) -> Unit {

    /**
     * Results are checked in a fixed order: clinic, then sign option, then patients. Only the
     * first failure is logged and stored, and the method returns without touching later results.
     */
    override suspend fun invoke(clinicResult: Result<ClinicData>, patientsResult: Result<ClinicList>) {
        val clinicError = clinicResult.exceptionOrNull()
        if (clinicError != null) {
            Logger.logError(
                t = clinicError,
                message = "Failed to get clinic"
            )
            viewModel.stateFlow.update { it.copy(error = clinicError) }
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
            viewModel.stateFlow.update { it.copy(error = signTypeError) }
            return
        }

        val signTypeMethod = signTypeResult.getOrThrow()

        val patientsError = patientsResult.exceptionOrNull()
        if (patientsError != null) {
            Logger.logError(
                t = patientsError,
                message = "Failed to get patients"
            )
            viewModel.stateFlow.update { it.copy(error = patientsError) }
            return
        }

        val patientsList = patientsResult.getOrThrow()

        // The update block may run more than once if another writer changes the state at the same
        // time. The parse and the mapping below must stay free of side effects beyond logging.
        viewModel.stateFlow.update { oldState ->
            val newState = viewModel.buildPresentation(
                state = oldState,
                signType = signTypeMethod,
                clinicList = patientsList
            )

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
                // Missing selling points give an empty title and no items. A null item description
                // becomes empty text.
                val title = sellingPoints?.title ?: ""
                val items = sellingPoints?.items ?: emptyList()
                val sellingPointItems = items.map { item ->
                    SellingPointItem(
                        UiText.PlainText(item.title),
                        UiText.PlainText(item.description ?: "")
                    )
                }
                newState.copy(
                    presentation = newPresentationState.copy(
                        title = title,
                        sellingPoints = toImmutableList(sellingPointItems),
                        clinicName = clinic.clinicName,
                        clinicInfo = clinic.clinicInfo,
                        signUrl = updateSignType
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
