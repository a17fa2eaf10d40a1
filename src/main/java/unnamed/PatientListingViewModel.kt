/*
 * Drives a patient listing screen: the UI passes Action values to handleAction, which either
 * updates a single State flow or sends one-off NavEvent values through an event channel. LoadData
 * clears the children tab and error first. Only when the boolean check succeeds with false does it
 * fetch the listing, and then it either navigates to the listing or switches the starting route to
 * no-clinics and stops. In every other case it keeps collecting children from useCase's state flow
 * into the Children tab. Failures from that flow are logged, stored as loadChildrenError and
 * reported to analytics.
 */
package unnamed

import androidx.annotation.StringRes
import unnamed.Route.MyClinicRoute
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PatientListingViewModel(
    private val useCase: BooleanStateProvider,
    private val analytics: ResultListener7,
    private val listingRepository: ListingRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(
        value = State(),
    )
    val stateFlow = _state.asStateFlow()

    val actions = EventChannel<NavEvent>()

    val events: EventFlow<NavEvent> = actions.flow

    /**
     * Holds the running load so that a repeated LoadData cancels the earlier collection instead of
     * running two collectors that overwrite each other's state.
     */
    private var loadJob: Job? = null

    fun handleAction(action: Action) {
        when (action) {
            is Action.LoadData -> {
                loadJob?.cancel()
                loadJob = viewModelScope.launch { loadPatientListing() }
            }
            is Action.AddChildClicked -> viewModelScope.launch {
                // Analytics is notified before the navigation event is sent, and both happen in
                // the same coroutine.
                analytics.onComplete()
                actions.send(NavEvent.NavigateToAddChild)
            }

            is Action.ChildSelected -> {
                viewModelScope.launch {
                    // isListed chooses between opening the clinic profile for childId and starting
                    // the listing flow.
                    if (action.isListed) {
                        actions.send(NavEvent.NavigateToProfileClinic(action.childId))
                    } else {
                        actions.send(NavEvent.StartListingFlow)
                    }
                }
            }

            is Action.TabSelected -> {
                // The background fetch runs when the children list is empty or has no listed
                // entry. Its result is discarded here, and the selected tab changes at once
                // without waiting for the fetch.
                if (action.tab is Tab.Children && (action.tab.patientsAndClinics.isEmpty() || action.tab.patientsAndClinics.none { it.isListed })) {
                    viewModelScope.launch {
                        listingRepository.fetchPatientListing(false)
                    }

                }
                _state.update { it.copy(selectedTab = action.tab) }
            }

            is Action.OnUnlistedCategoriesClicked -> viewModelScope.launch { actions.send(NavEvent.NavigateToCategories) }
            is Action.ErrorDialogDismissed -> viewModelScope.launch { actions.send(NavEvent.GoBack) }
        }
    }

    private suspend fun loadPatientListing() {
        _state.update { it.copy(childrenTab = null, loadChildrenError = null) }
        // The listing is only fetched when the check succeeded and reported false
        if (useCase.getState().getOrNull() == false) {
            val listing = listingRepository.fetchPatientListing(false)
            // Any result other than Result2.Success is passed on as null.
            if (PatientListingUtils.hasFlaggedListing(
                    when (listing) {
                        is Result2.Success -> listing.value
                        else -> null
                    },
                )
            ) {
                // The code does not return after this, so after navigating to the listing the
                // children collection below still starts.
                viewModelScope.launch { actions.send(NavEvent.NavigateToListing) }
            } else {
                // No clinic to list at: the screen starts on the no-clinics route.
                _state.update { it.copy(startingPoint = Route.UnlistedNoClinicsRoute.instance) }
                viewModelScope.launch { actions.send(NavEvent.NavigateToAddChild) }
                // Returning here skips the children collection, so childrenTab stays null for this
                // load.
                return
            }
        }
        // collectLatest suspends until the flow ends; a new LoadData cancels the previous
        // collector before starting its own in viewModelScope.
        useCase.getStateFlow().collectLatest { result ->
            result.onSuccess { children ->
                _state.update { it.copy(childrenTab = Tab.Children(children)) }
            }.onFailure { error ->
                Logger.log(error, "Failed to get children")
                val failure = FailedToLoadChildren(error)
                _state.update { it.copy(loadChildrenError = failure) }
                analytics.onFailure(failure)
            }
        }
    }

    /**
     * By default the Adult tab is selected, there is no children tab until the flow first
     * succeeds, and the start route is MyClinicRoute.
     */
    data class State(
        val adultTab: Tab.Adult = Tab.Adult,
        val childrenTab: Tab.Children? = null,
        val selectedTab: Tab = adultTab,
        val loadChildrenError: FailedToLoadChildren? = null,
        val loadPatientListingStatusError: Any? = null,
        val startingPoint: Route = MyClinicRoute.instance,
    )

    /**
     * labelRes is the string resource used as the tab's title.
     */
    sealed class Tab(@StringRes val labelRes: Int) {
        data object Adult : Tab(R.string.family_screen_my_patients_entry_tabs_adult)

        data class Children(val patientsAndClinics: List<PatientEntry>) : Tab(R.string.family_screen_my_patients_entry_tabs_children)
    }

    sealed interface Action {
        data object LoadData : Action
        data class TabSelected(
            val tab: Tab,
        ) : Action

        data class ChildSelected(val childId: String, val isListed: Boolean) : Action
        data object AddChildClicked : Action
        data object OnUnlistedCategoriesClicked : Action
        data object ErrorDialogDismissed : Action
    }

    /**
     * One-shot navigation requests, delivered through the actions channel rather than kept in
     * State.
     */
    sealed interface NavEvent {
        data object NavigateToAddChild : NavEvent
        data object NavigateToCategories : NavEvent
        data object NavigateToListing : NavEvent
        data object GoBack : NavEvent
        data object StartListingFlow : NavEvent
        data class NavigateToProfileClinic(val profileId: String) : NavEvent
    }
}
