/*
 * Turns screen events into one-time navigation actions and keeps a loading flag in the UI state.
 * On creation it collects the client's login state and sets isLoadingState to true only while that
 * state is Preparing. Each handleAction call launches its own coroutine. That coroutine reads the
 * current conversations or categories, picks a destination and sends it on the actions channel.
 * Sent actions may therefore arrive in completion order rather than call order.
 */
package se.elnefen.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import se.elnefen.clinic.service.models.PatientListingResponse

import unnamed.Result2
import unnamed.CarealotClient
import unnamed.EventChannel
import unnamed.ListingRepository
import unnamed.LoginState
import unnamed.MainUiState
import unnamed.PatientListingMapper
import unnamed.findActive
import unnamed.hasCustomerFlag

class DoktorMainViewModel(
    private val carealot: CarealotClient,
    private val json: Json,
    private val listingRepository: ListingRepository
) : ViewModel() {

    /**
     * Starts as loading, so the screen shows loading until the first login state arrives.
     */
    private val _uiState = MutableStateFlow(MainUiState(isLoadingState = true))
    val uiState = _uiState.asStateFlow()

    // One-time actions for navigation
    private val _actions = EventChannel<NavigationAction>()
    val actions = _actions.flow

    /**
     * Collection lasts as long as viewModelScope. A later return to Preparing sets the flag again.
     */
    init {
        viewModelScope.launch {
            carealot.getState().collect {
                val isLoading = when (it) {
                    is LoginState.Preparing -> true
                    is LoginState.Ready,
                    is LoginState.LoggedOut,
                    is LoginState.Error -> false
                }
                _uiState.update { state -> state.copy(isLoadingState = isLoading) }
            }
        }
    }

    fun handleAction(action: MainEvent) {
        viewModelScope.launch {
            when (action) {
                is MainEvent.OnPositiveRatingClick -> {
                    // first() takes only the current snapshot. A null list or an unknown id gives
                    // a null conversation, which counts as not a customer conversation.
                    val conversation = carealot.conversations().first()
                        ?.find { it.id == action.conversationId }
                    val isCustomerConversation = conversation?.hasCustomerFlag(json) ?: false

                    // A Failure result maps to null, which skips navigation below.
                    val patientListing: PatientListingResponse? = listingRepository.fetchPatientListing(false)
                        .let { result ->
                            when (result) {
                                is Result2.Success -> result.data
                                is Result2.Failure -> null
                            }
                        }

                    // Nothing is sent when the listing could not be fetched
                    if (patientListing != null) {
                        val hasActiveListing = PatientListingMapper.hasFlaggedListing(patientListing)
                        // A flagged listing in a non-customer conversation goes to the listing
                        // wall. A flagged listing in a customer conversation, or no flagged
                        // listing at all, goes to in-app review.
                        if (hasActiveListing && !isCustomerConversation) {
                            _actions.send(NavigationAction.NavigateToListingWall)
                        } else {
                            _actions.send(NavigationAction.NavigateToInAppReview)
                        }
                    }
                }

                is MainEvent.OnChatCloseRequested -> {
                    val activeCategory = carealot.categories().first().findActive(json)
                    // When no active category is found, the chat is simply left.
                    if (activeCategory?.id == action.categoryId) {
                        // Only an active category whose id equals the event's categoryId opens the
                        // finish dialog.
                        _actions.send(NavigationAction.NavigateToAssessmentFinishDialog)
                    } else {
                        _actions.send(NavigationAction.NavigateBackFromChat)
                    }
                }

                is MainEvent.OnConversationNotificationClicked -> {
                    val conversation = carealot.conversations().first()
                        ?.find { it.id == action.conversationId }
                    // Comparing with true sends a missing conversation to the regular chat.
                    if (conversation?.hasCustomerFlag(json) == true) {
                        _actions.send(NavigationAction.NavigateToPremiumChat(action.conversationId))
                    } else {
                        _actions.send(NavigationAction.NavigateToChat(action.conversationId))
                    }

                }

                is MainEvent.NavigateBackFromCall ->
                    _actions.send(NavigationAction.NavigateBackFromCall(action.conversationId))

                is MainEvent.NavigateBackFromPremiumCall ->
                    _actions.send(NavigationAction.NavigateBackFromPremiumCall(action.conversationId))
            }
        }
    }

}
