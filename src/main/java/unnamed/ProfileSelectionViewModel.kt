/*
 * Holds profile-selection screen state and turns UI actions into state updates or one-off effects.
 * Actions arrive through handleAction. State changes go to stateFlow, which the UI reads through
 * the read-only uiState. Sign and add-child requests leave as effects on effectChannel. Loading is
 * delegated to LoadProfilesCoroutine, which is given the view model itself.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ProfileSelectionViewModel(
    val useCase: ProfileSelectionUseCase
) : ViewModel() {
    /**
     * Clinic and profile loading errors are kept in separate fields, so each can be dismissed on
     * its own. Null means there is nothing to dismiss.
     */
    data class State(
        val profilesClinicData: ProfilesClinicData? = null,
        val signingLoading: Boolean = false,
        val loadingProfilesException: Throwable? = null,
        val loadingClinicException: Throwable? = null
    )

    sealed class ProfileSelectionEffect {
        /**
         * Carries the clinicId and patients from the matching action, passed through unchanged.
         */
        data class SignProfiles(val clinicId: String, val patients: List<PatientData>) :
            ProfileSelectionEffect()

        data object AddChildProfile : ProfileSelectionEffect()
    }

    data class ProfilesClinicData(
        val clinicName: String,
        val clinicId: String,
        val patients: ImmutableList<PatientData>
    )

    sealed interface ProfileSelectionAction {
        data object LoadData : ProfileSelectionAction

        data class SignProfiles(val clinicId: String, val patients: List<PatientData>) :
            ProfileSelectionAction

        data object DismissLoadingClinicDialog : ProfileSelectionAction

        data object DismissLoadingProfilesDialog : ProfileSelectionAction

        data object AddChildProfile : ProfileSelectionAction
    }

    /**
     * Every write goes through update, which applies each copy atomically against the current
     * value, so concurrent actions do not lose each other's changes.
     */
    val stateFlow = MutableStateFlow(State())
    val uiState = stateFlow.asStateFlow()

    val effectChannel = EventChannel<ProfileSelectionEffect>()
    val effects = effectChannel.flow

    fun handleAction(action: ProfileSelectionAction) {
        when (action) {
            is ProfileSelectionAction.LoadData -> {
                // Clears the old data and both errors before the load starts, so a retry shows
                // neither stale profiles nor a previous error.
                stateFlow.update {
                    it.copy(
                        profilesClinicData = null,
                        loadingProfilesException = null,
                        loadingClinicException = null
                    )
                }
                viewModelScope.launch { LoadProfilesCoroutine(this@ProfileSelectionViewModel)() }
            }

            is ProfileSelectionAction.DismissLoadingClinicDialog -> {
                stateFlow.update {
                    it.copy(loadingClinicException = null)
                }
            }

            is ProfileSelectionAction.DismissLoadingProfilesDialog -> {
                stateFlow.update {
                    it.copy(loadingProfilesException = null)
                }
            }

            is ProfileSelectionAction.SignProfiles -> {
                // The flag is set before send and reset after send returns. It covers only the
                // time the send takes, not the signing that the effect's receiver carries out.
                viewModelScope.launch {
                    stateFlow.update {
                        it.copy(signingLoading = true)
                    }
                    effectChannel.send(
                        ProfileSelectionEffect.SignProfiles(
                            action.clinicId,
                            action.patients
                        )
                    )
                    stateFlow.update {
                        it.copy(signingLoading = false)
                    }
                }
            }

            is ProfileSelectionAction.AddChildProfile -> {
                viewModelScope.launch {
                    effectChannel.send(ProfileSelectionEffect.AddChildProfile)
                }
            }
        }
    }
}
