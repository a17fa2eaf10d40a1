/*
 * Drives a profile edit screen: the UI sends Actions to handleAction, and each one runs in its own
 * coroutine on viewModelScope. Results are merged into one immutable State exposed as uiState,
 * while one-shot navigation goes out through effects. A successful adult or child save dispatches
 * GetProfileInformation, which reloads the profile into state. The running load is tracked in job,
 * so a newer load or a delete cancels it. Failures are stored in state rather than thrown.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.profile.edit.data.SaveChildData

class DoktorEditUserViewModel(
  private val useCase: EditProfileUseCase,
) : ViewModel() {
  private val effectChannel = EventChannel<Effect>()
  val effects = effectChannel.events

  private val state = MutableStateFlow(State())
  val uiState = state.asStateFlow()
  /**
   * Holds the latest profile load; it is replaced on each GetProfileInformation and cancelled
   * after a successful delete.
   */
  private var job: Job? = null

  private suspend fun load(profileId: String) {
    // Clearing profileData first lets the UI show an empty or loading view until the flow emits;
    // each later success overwrites it.
    state.update { it.copy(profileData = null) }
    useCase.getChild(profileId).collect { result ->
      result.onSuccess { data ->
        state.update { it.copy(profileData = data) }
      }.onFailure { error ->
        Logger.error(error, "Failed to load child")
        setError(error)
      }
    }
  }

  private suspend fun updateParent(profileId: String, phone: String, email: String) {
    // Both field errors are cleared before the request, so a message from an earlier attempt never
    // lingers; at most one is set again below.
    state.update { it.copy(emailValidationError = null, phoneValidationError = null) }
    val result = useCase.updateProfile(DuProfileUpdate(phoneNumber = phone, email = email))
    result.onSuccess { validation ->
      when (validation) {
        is ValidationResult.Failure.ValidationError -> {
          // Only EMAIL and PHONE_NUMBER map to per-field errors; any other field becomes the
          // general error.
          when (validation.field) {
            ValidationField.EMAIL -> state.update { it.copy(emailValidationError = IllegalStateException("Invalid email")) }
            ValidationField.PHONE_NUMBER -> state.update { it.copy(phoneValidationError = IllegalStateException("Invalid phone number")) }
            else -> setError(IllegalStateException("Invalid error, cannot handle"))
          }
        }

        ValidationResult.Success -> {
          // Reloads after saving, so the displayed data reflects what was stored.
          handleAction(Action.GetProfileInformation(profileId))
        }

        is ValidationResult.Failure.Unexpected -> setError(validation.error)
      }
    }.onFailure { error ->
      Logger.error(error, "Failed to update parent profile")
      setError(error)
    }
  }

  fun handleAction(action: Action) {
    // Each action runs in a new coroutine, so handleAction returns at once and results arrive
    // later through state or effects.
    viewModelScope.launch {
      when (action) {
        is Action.SaveAdultProfile -> updateParent(action.profileId, action.phone, action.email)
        is Action.SaveChildProfile -> {
          val result = useCase.saveChild(
            profileId = action.profileId,
            data = SaveChildData(
              name = action.name,
              personalNumber = action.personalNumber,
            ),
          )

          result.onSuccess {
            Logger.debug("Successfully updated child data")
            handleAction(Action.GetProfileInformation(action.profileId))
          }.onFailure { error ->
            Logger.error(error, "Failed to update child profile")
            setError(error)
          }
        }

        is Action.DeleteChild -> {
          useCase.deleteChild(action.profileId).onSuccess {
            // Stops any running load before leaving, so it cannot write into state for a deleted
            // child.
            job?.cancel()
            state.update { it.copy(dialogData = null) }
            effectChannel.send(Effect.BackPressed)
          }.onFailure { error ->
            Logger.error(error, "Failed to delete child")
            // On failure the dialog is closed and the error is stored in a single update.
            state.update { it.copy(error = error, dialogData = null) }
          }
        }

        Action.ShowDeleteChildDialog -> {
          state.update { it.copy(dialogData = ChoiceDialogData()) }
        }

        Action.DismissDeleteChildDialog -> {
          state.update { it.copy(dialogData = null) }
        }

        Action.RemoveAccountClicked -> effectChannel.send(Effect.NavigateToRemoveAccount)

        is Action.GetProfileInformation -> {
          // Replace any running profile load with the new one
          val newJob = viewModelScope.launch { load(action.profileId) }
          // The old load is cancelled only after the new one is launched, so job never points at a
          // cancelled load.
          job?.cancel()
          job = newJob
        }

        // Leaves the screen but does not clear state.error.
        Action.DismissErrorDialog -> effectChannel.send(Effect.BackPressed)
      }
    }
  }

  private fun setError(error: Throwable?) {
    state.update { it.copy(error = error) }
  }

  /**
   * A null profileData means no data yet; a null dialogData means no dialog is shown.
   */
  data class State(
    val profileData: PersonInfo? = null,
    val emailValidationError: Throwable? = null,
    val phoneValidationError: Throwable? = null,
    val error: Throwable? = null,
    val dialogData: ChoiceDialogData? = null,
  )

  sealed interface Effect {
    data object NavigateToRemoveAccount : Effect
    data object BackPressed : Effect
    /**
     * As a plain class, each EmptyEffect instance compares by identity, so two sends are never
     * equal.
     */
    class EmptyEffect : Effect
  }

  sealed interface Action {
    data class GetProfileInformation(val profileId: String) : Action

    data object RemoveAccountClicked : Action

    data class SaveChildProfile(
      val profileId: String,
      val name: String,
      val personalNumber: String,
    ) : Action

    data object DismissErrorDialog : Action

    data object ShowDeleteChildDialog : Action

    data object DismissDeleteChildDialog : Action

    data class DeleteChild(val profileId: String) : Action

    data class SaveAdultProfile(
      val profileId: String,
      val phone: String,
      val email: String,
    ) : Action
  }
}
