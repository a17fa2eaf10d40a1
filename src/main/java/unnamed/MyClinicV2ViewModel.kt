/*
 * Classifies the patient's clinic listing into one of three states and exposes it, together with a
 * loading flag, as a read-only StateFlow. Creation starts one refresh in viewModelScope, and
 * refreshListing can also be called again directly.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.clinic.service.models.PatientListingResponse

class MyClinicV2ViewModel(
    private val listingRepository: ListingRepository
) : ViewModel() {

    data class State(
        val isLoading: Boolean = false,
        val listingState: ListingState? = null
    )

    sealed interface ListingState {
        data object Listed : ListingState
        data object UnlistedClinicNear : ListingState
        data object UnlistedNoClinicNear : ListingState
    }

    private val mutableState = MutableStateFlow(State())
    val uiState = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            refreshListing()
        }
    }

    /**
     * Loading is set before the fetch and cleared in each of the three branches, and each branch
     * also sets listingState.
     */
    suspend fun refreshListing() {
        mutableState.update { it.copy(isLoading = true) }

        // A failed fetch is turned into null, so failure reaches the listing checks as a null
        // response.
        val listingResp: PatientListingResponse? = when (
            val result = listingRepository.fetchPatientListing(forceRefresh = false)
        ) {
            is Result2.Failure   -> null
            is Result2.Success -> result.data
        }
        // A pending sync counts as listed, otherwise the response decides
        val isPending = listingRepository.isPendingSync()
        // Order matters: a pending sync or an active listing wins even if a flagged listing is
        // also present, so Listed beats UnlistedClinicNear.
        if (isPending || PatientListingUtils.hasActiveListings(listingResp)) {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    listingState = ListingState.Listed
                )
            }
        } else if (PatientListingUtils.hasFlaggedListing(listingResp)) {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    listingState = ListingState.UnlistedClinicNear
                )
            }
        } else {
            // Reached when nothing is pending and both listing checks return false.
            mutableState.update {
                it.copy(
                    isLoading = false,
                    listingState = ListingState.UnlistedNoClinicNear
                )
            }
        }
    }
}
