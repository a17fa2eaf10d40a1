/*
 * Turns user actions from the listing form into one-off effects and analytics reports.
 * handleAction launches a coroutine in viewModelScope for each action and dispatches on its type.
 * A successful web listing records a proposal timestamp in shared preferences, sends CloseListing
 * and reports an enabled status. A close reports a disabled status, then sends CloseListing, and
 * back only sends NavigateBack. Effects go out through mutableState, and the screen reads them
 * through state.
 */
package unnamed

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

class ListingFormViewModel(
    private val dataStorage: ChildRegistrationPreferences,
    private val carealot: CarealotApi,
    private val listingAnalytics: ErrorHandler
) : ViewModel() {

    sealed class ListingFormEffect {
        data object NavigateBack : ListingFormEffect()
        data object CloseListing : ListingFormEffect()
    }

    sealed class Action {
        data object UserPressedNavigateBack : Action()
        data class ProcessWebListingSuccess(
            val clinicId: String,
            val numberOfPeopleToList: Int
        ) : Action()
        data class CloseListing(
            val clinicId: String,
            val numberOfPeopleToList: Int
        ) : Action()
    }

    private val mutableState = EventChannel<ListingFormEffect>()

    val state: EventFlow<ListingFormEffect> = mutableState.flow

    /**
     * Each call launches its own coroutine, so work still in progress is cancelled with
     * viewModelScope when the ViewModel is cleared.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                is Action.ProcessWebListingSuccess -> {
                    val now = ZonedDateTime.now()
                    // ISO_INSTANT writes the moment in UTC with a trailing Z, so a local 14:30 at
                    // offset +02:00 is stored as 12:30Z.
                    val timeStamp = now.format(DateTimeFormatter.ISO_INSTANT)
                    // The core-ktx edit block applies the change without waiting for it to reach
                    // disk.
                    dataStorage.sharedPreferences().edit {
                        putString("latest_enlisting_proposed_date", timeStamp)
                    }
                    mutableState.send(ListingFormEffect.CloseListing)
                    listingAnalytics.listingStatus(
                        enabled = true,
                        listingFlow = ListingType.BLACK_BOX,
                        clinicId = action.clinicId,
                        originalVaccines = action.numberOfPeopleToList,
                        selectedVaccines = 0
                    )
                }
                is Action.UserPressedNavigateBack -> {
                    mutableState.send(ListingFormEffect.NavigateBack)
                }
                is Action.CloseListing -> {
                    // Unlike the success branch, analytics is reported here before the effect is
                    // sent; both branches report selectedVaccines as 0.
                    listingAnalytics.listingStatus(
                        enabled = false,
                        listingFlow = ListingType.BLACK_BOX,
                        clinicId = action.clinicId,
                        originalVaccines = action.numberOfPeopleToList,
                        selectedVaccines = 0
                    )
                    mutableState.send(ListingFormEffect.CloseListing)
                }
            }
        }
    }
}
