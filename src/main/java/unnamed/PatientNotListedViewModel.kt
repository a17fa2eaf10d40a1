/*
 * View model for the patient-not-listed screen that fetches the patient listing on creation and
 * exposes whether the get-listed call to action should show. User actions run in the view model
 * scope, and one-off events go out through an event channel.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.clinic.service.models.PatientListingResponse

internal class PatientNotListedViewModel(
    private val listingRepository: ListingRepository
) : ViewModel() {

    internal val mutableLiveData = EventChannel<PatientNotListedEvent>()
    val liveData = mutableLiveData.flow

    /**
     * Starts at false, so the call to action stays hidden until the first fetch finishes.
     */
    private val mutableUiState = MutableStateFlow(GetListedCtaState(false))
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            fetchListingStatus()
        }
    }

    private suspend fun fetchListingStatus() {
        // forceRefresh asks for a fresh listing each time this view model is created.
        val result = listingRepository.fetchPatientListing(forceRefresh = true)
        val listing: PatientListingResponse? = when (result) {
            is Result2.Success -> result.data
            is Result2.Failure -> null
        }
        // A failed fetch passes a null listing to the check instead of aborting; the state turns
        // true only when no active listing is found.
        val hasListing = PatientListingUtils.hasActiveListings(listing)
        mutableUiState.update { GetListedCtaState(!hasListing) }
    }

    fun handleAction(action: UserIntent) {
        viewModelScope.launch { HandleActionCoroutine5(action, this@PatientNotListedViewModel).invokeSuspend() }
    }
}
