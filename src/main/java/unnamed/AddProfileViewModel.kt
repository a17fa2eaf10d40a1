/*
 * Runs the add-profile screen. UI actions come in through handleAction, and each action runs on
 * its own coroutine in viewModelScope. The add flow builds a request from the name and personal
 * number and runs the use case. It then folds the result into one UiState flow or sends a one-off
 * back-navigation event. Errors become either a dialog or a message under one of the two fields.
 * Success syncs listings, tracks one analytics event chosen by the origin route and navigates
 * back.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddProfileViewModel(
    private val addProfileUseCase: AddProfileUseCase,
    private val commonAnalytics: EventDispatcher,
    private val doktorProfileDataProvider: CreateProfileJsonBuilder,
    private val profileValidationHandler: ErrorMapper3,
    private val listingRepository: ListingRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The !! throws when the view model is built if "originPath" is missing, so every route into
     * this screen has to supply it.
     */
    private val originPath: ScreenRoute =
        savedStateHandle.get<ScreenRoute>("originPath")!!

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Navigation is sent as an event apart from UiState, which holds only what the screen draws.
     */
    private val _navigationEvents = EventChannel<NavigationEvent>()
    val navigationEvents = _navigationEvents.events

    /**
     * Each call launches its own coroutine. A second AddProfileClicked while one is running starts
     * a second add alongside it, and nothing here holds it back.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                Action.UserPressedNavigateBack -> _navigationEvents.send(NavigationEvent.NavigateBack)

                is Action.AddProfileClicked -> addProfile(action.fullName, action.personalNumber)

                // Only the dialog is hidden. Any field messages already set stay in place.
                Action.OnErrorDialogConfirmed -> _uiState.update {
                    it.copy(errorDialogState = VisibilityState.Hidden)
                }
            }
        }
    }

    private suspend fun addProfile(
        fullName: String,
        personalNumber: String,
    ) {
        // The whole state is replaced rather than copied. This clears the field messages and any
        // dialog from the previous attempt before the new request starts.
        _uiState.update {
            UiState(
                errorDialogState = VisibilityState.Hidden,
                isLoading = true,
            )
        }

        val where = doktorProfileDataProvider.build(
            fullName,
            personalNumber
        )

        val where2 = addProfileUseCase.execute(
            where,
            originPath
        )
        // Each error branch changes one part of the state. For example, InvalidName sets only
        // childNameErrorMessage, and personalNumberErrorMessage stays null from the reset above.
        when (where2) {
            is AddProfileUseCase.Result.Error -> {
                val where3 = profileValidationHandler.map(
                    where2.error,
                    where2.validationError
                )
                when (where3) {
                    is ErrorMapper3.ErrorType.Generic -> {
                        _uiState.update {
                            it.copy(
                                errorDialogState = VisibilityState.VisibleState(
                                    where3.errorData
                                )
                            )
                        }
                    }

                    is ErrorMapper3.ErrorType.InvalidName -> {
                        _uiState.update {
                            it.copy(
                                childNameErrorMessage = where3.message
                            )
                        }
                    }

                    // This dialog's title and text are fixed string resources, unlike DialogError,
                    // where the mapper supplies the dialog, and leave the error's own message unused.
                    is ErrorMapper3.ErrorType.UserAlreadyExists -> {
                        _uiState.update {
                            it.copy(
                                errorDialogState = VisibilityState.VisibleState(
                                    DialogData2(
                                        title = UiText.ResourceText(R.string.cant_add_child_dialog_title),
                                        description = UiText.ResourceText(R.string.cant_add_child_dialog_description),
                                    )
                                )
                            )
                        }
                    }

                    is ErrorMapper3.ErrorType.InvalidSecurityNumber -> {
                        _uiState.update {
                            it.copy(
                                personalNumberErrorMessage = where3.message
                            )
                        }
                    }
                }
            }

            is AddProfileUseCase.Result.ProfileAdded -> {
                listingRepository.syncListings()
                val where4 =
                    originPath
                // A Widget origin tracks "chat", and every other origin tracks "more_tab".
                if (where4 is ScreenRoute.Widget) {
                    commonAnalytics.track(NamedEvent("chat"))
                } else {
                    commonAnalytics.track(NamedEvent("more_tab"))
                }
                _navigationEvents.send(NavigationEvent.NavigateBack)
            }
        }
        // This runs after both branches, so loading ends on success and on every mapped error. If
        // a call above throws, it is not reached and isLoading stays true.
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Each action matches one branch in handleAction.
     */
    sealed class Action {
        data object UserPressedNavigateBack : Action()

        data class AddProfileClicked(
            val fullName: String,
            val personalNumber: String,
        ) : Action()

        data object OnErrorDialogConfirmed : Action()
    }

    sealed class NavigationEvent {
        data object NavigateBack : NavigationEvent()
    }

    /**
     * A null message means no error is shown under that field. isLoading is true only between the
     * reset at the start of addProfile and its last update.
     */
    data class UiState(
        val childNameErrorMessage: UiText? = null,
        val personalNumberErrorMessage: UiText? = null,
        val errorDialogState: VisibilityState = VisibilityState.Hidden,
        val isLoading: Boolean = false,
    )
}
