/*
 * Decides how the given patients are signed to a clinic once clinic information has loaded, and
 * reports the result through the view model. It unwraps the result and resolves a ListingMethod
 * from the clinic's sign type and mode. It then either sends a Start event on eventChannel or
 * writes an error into mutableState, clearing isLoading. Both lookup failures stop before any
 * event is sent.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.yield

import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType

import unnamed.StartListingViewModel.Event
import unnamed.StartListingViewModel.ListingError

class OnSignPatientsToClinic(
    private val viewModel: StartListingViewModel,
    private val patientIds: List<String>,
) {
    suspend fun run(result: Result<ClinicInformation>) {
        // yield() suspends once, which lets other coroutines run and throws if this coroutine has
        // already been cancelled.
        yield()
        val clientAndProfile =
            result.getOrElse { exception ->
                Logger.e(exception, "Failed to get clinic info")
                setErrorState()
                // Returning here means no event is sent; only the ParsingClinicFailed state
                // remains.
                return
            }
        val signType: SignType = clientAndProfile.signType
        val signMode: SignMode = clientAndProfile.signMode
        // A sign type and mode combination that cannot be resolved is reported the same way as a
        // failed clinic lookup.
        val signOption =
            ListingMethod.resolve(signType, signMode).getOrElse { exception ->
                Logger.e(exception, "Failed to parse sign option")
                setErrorState()
                return
            }

        when (signOption) {
            ListingMethod.FormListing -> {
                // The form flow carries the clinic id and the patient ids.
                viewModel.eventChannel.send(
                    Event.Start(
                        SigningMethod.FormListing(
                            clientAndProfile.id,
                            patientIds,
                        ),
                    ),
                )
            }

            ListingMethod.ListeningStateGrpc -> {
                viewModel.eventChannel.send(
                    Event.Start(
                        SigningMethod.ListeningState,
                    ),
                )
            }

            ListingMethod.ListingPhoneCodeConfirmation,
            ListingMethod.ListingPhoneCodeConfirmationLegacy,
            ListingMethod.ListingPhoneNumberConfirmation,
            -> {
                // run stays suspended until this flow completes. collectLatest cancels handling of
                // an earlier emission if a newer one arrives first.
                viewModel.useCase
                    .execute(patientIds, clientAndProfile, signMode)
                    .collectLatest { resolution ->
                        resolution.onSuccess {
                            viewModel.eventChannel.send(Event.Start(it))
                        }.onFailure {
                            Logger.e("Failed to initiate listing: $it")
                            // An initiation failure clears loading and sets InitiationFailed. No
                            // Start event is sent for it.
                            viewModel.mutableState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    listingError = ListingError.InitiationFailed,
                                )
                            }
                        }
                    }
            }

            else -> return
        }
    }

    /**
     * Shared by both early returns above.
     */
    private fun setErrorState() {
        viewModel.mutableState.update { state ->
            state.copy(
                isLoading = false,
                listingError = ListingError.ParsingClinicFailed,
            )
        }
    }
}
