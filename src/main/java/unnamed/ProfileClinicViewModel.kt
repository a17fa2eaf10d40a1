/*
 * Loads whether the patient given in the saved state is listed at a clinic and exposes the result
 * as screen state. The parameters are read once at construction. One load starts in init and, when
 * it finishes, moves the state out of loading into either listed or hidden content, or into an
 * error dialog. Actions from the screen are passed, each in its own coroutine, to
 * handleActionSuspend together with this view model. One-shot events go out through an event
 * channel, separate from the screen state.
 */
package unnamed

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ProfileClinicViewModel(
    private val listingRepository: ListingRepository,
    private val errorMessageFactory: ErrorMapper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * requireNotNull throws while the view model is built if "parameters" is missing, so the
     * screen must be opened with a ProfileClinicParameters under that key.
     */
    private val parameters = requireNotNull(
        savedStateHandle.get<ProfileClinicParameters>("parameters"),
    )

    internal val eventChannel = EventChannel<ProfileScreenEvent>()
    /**
     * Despite its name, this exposes the one-shot events; the screen state is uiState.
     */
    val state = eventChannel.events

    /**
     * Loading starts with hidden content, so nothing shows as listed until loadProfile has
     * succeeded.
     */
    internal val mutableUiState = MutableStateFlow(
        ProfileClinicUiState(
            isLoading = true,
            toolbarTitle = UiText.ResourceText(R.string.title_clinic),
            errorDialogState = VisibilityState.Hidden,
            content = ProfileClinicUiState.Content.Hidden,
        ),
    )
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            loadProfile()
        }
    }

    /**
     * Each action runs in its own coroutine (handleActionSuspend).
     */
    fun onAction(action: ProfileClinicAction) {
        viewModelScope.launch {
            handleActionSuspend(action, this@ProfileClinicViewModel)
        }
    }

    private suspend fun loadProfile() {
        // The listing is fetched with a forced refresh. The Result then branches into failure or
        // success, and either branch ends loading.
        listingRepository.fetchClientAndProfileListing(forceRefresh = true).toResult()
            .onFailure { exception ->
                mutableUiState.update {
                    // On failure the content stays as it was, which is Hidden after the first
                    // load, and the mapped exception fills the error dialog.
                    it.copy(
                        isLoading = false,
                        errorDialogState = VisibilityState.VisibleState(errorMessageFactory.map(exception)),
                    )
                }
            }.onSuccess { listing ->
                when (val patient = parameters.patientInfo) {
                    is PatientInfo.User -> listing.clientListing
                    // Only the first listing of this profile is used.
                    is PatientInfo.Profile -> listing.profileListings.find { it.patientId == patient.profileId }
                }
                    ?.let { profileListing ->
                        mutableUiState.update {
                            // When a listing is found, isListed alone decides the content: Listed
                            // carries the same patient info that was passed in, and anything else
                            // shows Hidden.
                            it.copy(
                                isLoading = false,
                                content = if (profileListing.isListed) {
                                    ProfileClinicUiState.Content.Listed(parameters.patientInfo)
                                } else {
                                    ProfileClinicUiState.Content.Hidden
                                },
                            )
                        }
                    }
                    ?: mutableUiState.update {
                        // When no listing matches, such as a null client listing or no profile
                        // with that id, it goes through the same error mapping as a failed fetch.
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

/**
 * The patient whose clinic the profile clinic screen shows; travels under "parameters".
 */
@Parcelize
data class ProfileClinicParameters(val patientInfo: PatientInfo) : Parcelable

/**
 * The profile clinic screen: its title, the loading flag, the error dialog and what the content
 * shows.
 */
data class ProfileClinicUiState(
    val isLoading: Boolean,
    val toolbarTitle: UiText?,
    val errorDialogState: VisibilityState,
    val content: Content,
) {
    sealed interface Content {
        /** Not listed at a clinic: nothing to show. */
        data object Hidden : Content

        /** Listed: the patient's clinic is shown. */
        data class Listed(val patientInfo: PatientInfo) : Content
    }
}

/**
 * What the profile clinic screen sends its view model.
 */
sealed interface ProfileClinicAction {
    data object BackPressed : ProfileClinicAction
    data object ErrorDialogConfirmed : ProfileClinicAction
}

/**
 * The profile clinic view model's one-shot events.
 */
sealed interface ProfileScreenEvent {
    data object Exit : ProfileScreenEvent
}
