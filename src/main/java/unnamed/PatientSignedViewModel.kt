/*
 * Loads the signed-in patient's listing and shows the name of its first clinic, if any. At
 * construction it reads the required Parameters from saved state, then launches one load in
 * viewModelScope. The load ends with isLoading false either way, with clinicInformation set only
 * when a first clinic exists. Loading, the matching of a listing to the patient, and the screen
 * State are kept in this class. The intent handler below it sends navigation events through the
 * same channel that eventsFlow exposes.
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
import se.elnefen.clinic.service.models.PatientListing

class PatientSignedViewModel(
    private val listingRepository: ListingRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * requireNotNull throws IllegalArgumentException during construction when the "parameters"
     * entry is absent, so the ViewModel cannot exist without it.
     */
    private val parameters = requireNotNull(savedStateHandle.get<Parameters>("parameters"))

    private val state = MutableStateFlow(State())
    val uiState = state.asStateFlow()

    internal val events = EventChannel<Navigation>()
    val eventsFlow = events.flow

    init {
        viewModelScope.launch {
            // Both branches clear isLoading; a failure, or a success with no listing or no
            // clinics, leaves clinicInformation null.
            when (val result = loadListingProfile()) {
                is Result2.Failure -> state.update { it.copy(isLoading = false) }
                is Result2.Success -> {
                    // The clinic information is only set when the listing has a first clinic
                    val clinic = result.data?.clinics?.firstOrNull()
                    if (clinic != null) {
                        state.update {
                            it.copy(
                                isLoading = false,
                                clinicInformation = UiText.PlainText(clinic.clinicName),
                            )
                        }
                    } else {
                        state.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }

    suspend fun loadListingProfile(): Result2<PatientListing?> {
        // The repository result may be null, which the last branch handles separately from an
        // explicit failure.
        return when (val result = listingRepository.fetchPatientListing(false)) {
            is Result2.Success -> try {
                val response = result.data
                // A Profile matches the child listing whose patientId equals its profileId, and a
                // User takes the first adult; no match gives null, which is still returned as a
                // Success.
                val listing = when (val user = parameters.patientInfo) {
                    is PatientInfo.Profile -> PatientListingUtils.getChildListings(response).firstOrNull { it.patientId == user.profileId }
                    is PatientInfo.User -> PatientListingUtils.findFirstAdult(response)
                }
                Result2.Success(listing)
            } catch (e: Throwable) {
                Result2.Failure(e.message ?: "", e)
            }
            is Result2.Failure -> result
            // A null repository result is reported as a Failure wrapping a NullPointerException.
            null -> Result2.Failure("", NullPointerException("this is null"))
        }
    }

    sealed interface Intent2 {
        data object UserPressedGetCategories : Intent2
    }

    data class State(
        val isLoading: Boolean = true,
        val clinicInformation: UiText? = null,
    )

    sealed interface Navigation {
        data object NavigateToCategories : Navigation
    }

    @Parcelize
    data class Parameters(
        val patientInfo: PatientInfo,
    ) : Parcelable
}

/** The screen's intents: pressing the button opens the care categories. */
suspend fun handlePatientSignedIntent(intent: PatientSignedViewModel.Intent2, viewModel: PatientSignedViewModel) {
    // The single intent sends NavigateToCategories through events, so collectors of eventsFlow
    // receive it.
    when (intent) {
        PatientSignedViewModel.Intent2.UserPressedGetCategories ->
            viewModel.events.send(PatientSignedViewModel.Navigation.NavigateToCategories)
    }
}
