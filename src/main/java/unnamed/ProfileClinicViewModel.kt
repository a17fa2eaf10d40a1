package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileClinicViewModel(
    private val listingRepository: ListingRepository,
    private val errorMessageFactory: ErrorMapper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Throws at construction when "parameters" is absent from saved state.
     */
    private val parameters = requireNotNull(
        savedStateHandle.get<ProfileAction>("parameters"),
    )

    private val stateHolder = EventChannel<VisibilityState>()
    private val state = stateHolder.events

    /**
     * Starts as loading with the content hidden, so nothing shows as listed before the fetch
     * returns.
     */
    private val mutableUiState = MutableStateFlow(
        ProfileClinicUiState(
            isLoading = true,
            clinicName = UiText.ResourceText(R.string.title_clinic),
            errorDialogState = VisibilityState.Hidden,
            visibleState = ProfileClinicUiState.Content.Hidden,
        ),
    )
    val uiState = mutableUiState.asStateFlow()

    init {
        // Runs once per ViewModel instance, so a configuration change does not refetch.
        viewModelScope.launch {
            loadProfile()
        }
    }

    private suspend fun loadProfile() {
        // Every outcome clears isLoading. A failure shows the mapped error, a matching listing
        // sets Listed or Hidden, and no match shows an error dialog.
        listingRepository.fetchClientAndProfileListing(forceFetch = true).unwrapResult()
            .onFailure { exception ->
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        errorDialogState = VisibilityState.VisibleState(errorMessageFactory.map(exception)),
                    )
                }
            }.onSuccess { listing ->
                listing.profileListings.find {
                    // Only the first listing with this clinic id is used.
                    it.clinicId == parameters.clinic.id
                }
                    ?.let { profileListing ->
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                visibleState = if (profileListing.isListed) {
                                    ProfileClinicUiState.Content.Listed(parameters.clinic)
                                } else {
                                    ProfileClinicUiState.Content.Hidden
                                },
                            )
                        }
                    }
                    ?: mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorDialogState = VisibilityState.VisibleState(
                                errorMessageFactory.map(
                                    IllegalStateException("Failed to find patient "),
                                ),
                            ),
                        )
                    }
            }
    }
}
