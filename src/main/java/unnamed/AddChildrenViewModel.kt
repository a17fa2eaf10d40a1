/*
 * Holds a form of child profile rows in a StateFlow and changes them in response to ProfileAction
 * values, each launched in its own coroutine. On registration it clears old errors, builds a JSON
 * payload for every row not yet registered and submits all of them concurrently, matching the
 * results back to rows by position. If any submission fails, each row gets its mapped error
 * message or is marked registered. Only when none fail does it sync listings, send a navigation
 * event through the event channel and track an analytics event; the Parameters flag picks which
 * navigation event is sent.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import unnamed.AddProfileUseCase.Result
import unnamed.ErrorMapper3.ErrorType
import unnamed.UiText.ResourceText

/**
 * The lint suppression applies to the whole class.
 */
@SuppressLint("StaticFieldLeak")
class AddChildrenViewModel(
    private val addProfileUseCase: AddProfileUseCase,
    private val listingRepository: ListingRepository,
    private val commonAnalytics: EventDispatcher,
    private val doktorProfileDataProvider: CreateProfileJsonBuilder,
    private val profileValidationHandler: ErrorMapper3,
    private val dataStorage: ChildRegistrationPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when the "params" entry is absent, so
     * construction fails without Parameters.
     */
    internal val params: Parameters = requireNotNull(savedStateHandle.get<Parameters>("params"))

    /**
     * The form starts with one blank row.
     */
    private val uiState = MutableStateFlow(
        UiState(
            profiles = listOf(
                ProfileUiItem()
            ),
            isLoading = false,
        )
    )

    internal val uiStateFlow = uiState.asStateFlow()
    /**
     * One-off navigation notices travel here, apart from the screen state in uiState.
     */
    private val events = EventChannel<Event>()
    internal val eventFlow = events.flow

    /**
     * Every action starts a separate coroutine on viewModelScope, so actions can interleave;
     * MutableStateFlow.update retries its lambda until it applies atomically, so concurrent row
     * edits are not lost.
     */
    internal fun handleAction(action: ProfileAction) {
        viewModelScope.launch {
            when (action) {

                ProfileAction.AddChildClicked -> {
                    uiState.update { state ->
                        state.copy(
                            profiles = state.profiles
                                .toMutableList()
                                .also {
                                    // New rows go at the end, so indexes already held by other
                                    // rows stay the same.
                                    it.add(ProfileUiItem())
                                }.toList()
                        )
                    }
                }

                is ProfileAction.DeleteProfileClicked -> {
                    // Deleting the only row leaves a fresh blank row, so the list never becomes
                    // empty; otherwise profileIndex must lie in 0 until size or removeAt throws.
                    uiState.update { state ->
                        state.copy(
                            profiles = if (state.profiles.size == 1) listOf(ProfileUiItem())
                            else {
                                state.profiles.toMutableList().also {
                                    it.removeAt(action.profileIndex)
                                }.toList()
                            }
                        )
                    }
                }

                is ProfileAction.FullNameUpdate -> {
                    uiState.update { state ->
                        state.copy(
                            profiles = state.profiles.mapIndexed { index, profileUiItem ->
                                profileUiItem.takeUnless {
                                    // takeUnless keeps the row as is for other indexes and gives
                                    // null for the target, which the elvis replaces with a copy;
                                    // for rows [A, B, C] and index 1 only B changes, and an index
                                    // matching no row changes nothing.
                                    index == action.profileIndex
                                } ?: profileUiItem.copy(
                                    fullName = action.fullName,
                                )
                            }.toList(),
                        )
                    }
                }

                is ProfileAction.PersonalNumberUpdate -> {
                    uiState.update { state ->
                        state.copy(
                            profiles = state.profiles.mapIndexed { index, profileUiItem ->
                                profileUiItem.takeUnless {
                                    // Same index matching as the full-name update, replacing only
                                    // the personal number.
                                    index == action.profileIndex
                                } ?: profileUiItem.copy(
                                    personalNumber = action.personalNumber,
                                )
                            }.toList(),
                        )
                    }
                }

                ProfileAction.RegisterProfilesClicked -> {

                    // Earlier error messages are cleared and loading is shown before any request
                    // starts.
                    uiState.update { state ->
                        state.copy(
                            profiles = state.profiles.map {
                                it.copy(
                                    childNameErrorMessage = null,
                                    personalNumberErrorMessage = null,
                                )
                            }.toList(),
                            isLoading = true,
                        )
                    }

                    // This snapshot is taken after the errors are cleared; result[i] always
                    // belongs to profiles[i] because map keeps order.
                    val profiles = uiState.value.profiles
                    val result = profiles.map {
                        async {
                            // Rows registered by an earlier attempt give null, so retrying after a
                            // partial failure submits only the rows that have not succeeded.
                            if (it.registered) return@async null
                            val json = doktorProfileDataProvider.build(
                                name = it.fullName,
                                personalNumber = it.personalNumber,
                            )

                            // Each async runs as a child of the launched coroutine, and awaitAll
                            // returns the results in the same order as the rows.
                            addProfileUseCase.execute(
                                profileName = json,
                                widget = ScreenRoute.Default,
                            )
                        }
                    }.awaitAll()

                    // Only an Error counts as failure; a list of nulls, where every row was
                    // already registered, takes the success path.
                    if (result.any { it is Result.Error }) {
                        // handle failure
                        uiState.update { state ->
                            state.copy(
                                profiles = result.mapIndexed { index, resultItem ->
                                    val profile = profiles[index]
                                    // Rows are rebuilt from the snapshot: errors set a message,
                                    // null leaves the row as it was, and ProfileAdded stores
                                    // registered and the new id so the next attempt skips that
                                    // row.
                                    when (resultItem) {
                                        is Result.Error -> {
                                            when (val error = profileValidationHandler.map(
                                                e = resultItem.error,
                                                errorCode = resultItem.validationError,
                                            )) {
                                                is ErrorType.InvalidName -> {
                                                    profile.copy(childNameErrorMessage = error.message)
                                                }

                                                is ErrorType.InvalidSecurityNumber -> {
                                                    profile.copy(personalNumberErrorMessage = error.message)
                                                }

                                                is ErrorType.UserAlreadyExists -> {
                                                    // An existing user is shown under the
                                                    // personal-number field with a fixed string resource
                                                    // instead of the mapped message.
                                                    profile.copy(personalNumberErrorMessage = ResourceText(resId = R.string.add_child_user_already_exists))
                                                }

                                                is ErrorType.Generic -> {
                                                    // A generic error shows its description under the
                                                    // personal-number field as well.
                                                    profile.copy(personalNumberErrorMessage = error.errorData.description)
                                                }
                                            }
                                        }

                                        null -> profile

                                        is Result.ProfileAdded -> {
                                            profile.copy(
                                                registered = true,
                                                profileId = resultItem.profile.id,
                                            )
                                        }
                                    }
                                }.toList(),
                                isLoading = false,
                            )
                        }

                    } else {

                        // Listings are synced before any navigation event is sent.
                        listingRepository.syncListings()

                        // Only the pop-up entry stores the shown flag and navigates to the listing
                        // with ids.
                        if (params.isFromPopUp) {
                            dataStorage.setChildRegisteredPopUpShown(true)
                            // Ids follow row order, using the id from this run or one stored
                            // earlier; if row 0 was added earlier as "a" and row 1 now as "b", the
                            // list is ["a", "b"].
                            events.send(
                                Event.NavigateToListing(
                                    registeredChildren = profiles.mapIndexed { index, profile ->
                                        (result[index] as? Result.ProfileAdded)?.profile?.id ?: profile.profileId
                                    }
                                )
                            )
                        } else {
                            events.send(Event.OnProfilesAdded)
                        }

                        // This event is tracked only on the success path, after the navigation
                        // event is sent.
                        commonAnalytics.track(
                            event = NamedEvent(
                                event = "listing_family"
                            )
                        )
                    }
                }

                // Going back changes no state and only emits the event.
                ProfileAction.UserPressedNavigateBack -> {
                    events.send(Event.NavigateBack)
                }
            }
        }

    }


    /**
     * Every profileIndex refers to a position in UiState.profiles at the moment the action is
     * handled.
     */
    internal sealed class ProfileAction {

        data object AddChildClicked : ProfileAction()

        data class FullNameUpdate(
            val profileIndex: Int,
            val fullName: String,
        ) : ProfileAction()

        data class PersonalNumberUpdate(
            val profileIndex: Int,
            val personalNumber: String,
        ) : ProfileAction()

        data class DeleteProfileClicked(
            val profileIndex: Int,
        ) : ProfileAction()

        data object RegisterProfilesClicked : ProfileAction()

        data object UserPressedNavigateBack : ProfileAction()

    }

    internal sealed class Event {

        data object OnProfilesAdded : Event()

        /**
         * registeredChildren carries one profile id per form row, in row order.
         */
        data class NavigateToListing(
            val registeredChildren: List<String>,
        ) : Event()

        data object NavigateBack : Event()

    }

    @Immutable
    internal data class UiState(
        val profiles: List<ProfileUiItem>,
        val isLoading: Boolean,
    )

    /**
     * registered and profileId change only when a submission returns ProfileAdded; both error
     * fields are cleared at the start of each registration.
     */
    @Immutable
    internal data class ProfileUiItem(
        val fullName: String = "",
        val personalNumber: String = "",
        val registered: Boolean = false,
        val profileId: String = "",
        val childNameErrorMessage: UiText? = null,
        val personalNumberErrorMessage: UiText? = null,
    )

    /**
     * Read once from the saved state under the "params" key; isFromPopUp decides between
     * NavigateToListing and OnProfilesAdded after success.
     */
    @Stable
    @Parcelize
    internal data class Parameters(val isFromPopUp: Boolean) : Parcelable
}
