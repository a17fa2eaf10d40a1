/*
 * Handles the result of looking up a child by personal number and folds it into the view model's
 * state flow. A failed result is logged, turns loading off and records the error. A response
 * carrying a validation error rebuilds the local profile so it shows that error. Otherwise a
 * registration request built from the returned patient is added to the registered profiles, the
 * local profile is cleared and the user may proceed.
 */
package unnamed

import kotlin.Result
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.yield

internal suspend fun AddChildrenOnGetChildCoroutine(
    viewModel: AddChildrenViewModel2,
    personalNumber: String,
    result: Result<PatientSparResponse>,
) {
    // Lets other coroutines run first, and throws if this coroutine has been cancelled.
    yield()

    result.exceptionOrNull()
        ?.let { error ->
            Logger.e(error, "Failed to get credential by personal number")
            viewModel.stateFlow.update { state ->
                state.copy(
                    localProfile = state.localProfile?.copy(loading = false),
                    error = error
                )
            }
            // Returning here means getOrThrow below only runs on a successful result.
            return
        }

    val child = result.getOrThrow()
    val locationError = child.error
    val profile = child.patient

    if (locationError != null) {
        viewModel.stateFlow.update { state ->
            state.copy(
                localProfile = state.localProfile?.let {
                    // Built only when a local profile already exists; a null one stays null. Only
                    // MISSING_PERSONAL_NUMBER adds the first/last name supplement.
                    EditableAddChildItem(
                        profile?.id,
                        personalNumber = personalNumber,
                        error = locationError,
                        loading = false,
                        supplement = if (locationError == ValidationError.MISSING_PERSONAL_NUMBER)
                            Supplement.FirstLastSupplement() else null
                    )
                }
            )
        }
    } else {
        // runCatching catches the error("Missing id") thrown when the patient or its id is null,
        // so that case goes to onFailure like any other exception.
        runCatching {
            ChildRegistrationRequest(
                personalNumber = personalNumber,
                id = profile?.id ?: error("Missing id"),
                name = profile?.name.orEmpty(),
            )
        }
            .onSuccess { addedChild ->
                viewModel.stateFlow.update { state ->
                    state.copy(
                        registeredProfiles = (state.registeredProfiles.orEmpty() + addedChild).toImmutableList(),
                        canProceed = true,
                        localProfile = null
                    )
                }
            }
            .onFailure {
                Logger.e(it)
                viewModel.stateFlow.update { state ->
                    state.copy(
                        localProfile = state.localProfile?.copy(loading = false),
                        error = it
                    )
                }
            }
    }
}
