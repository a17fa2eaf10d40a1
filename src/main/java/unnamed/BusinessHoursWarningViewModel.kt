/*
 * Holds the UI state of a business-hours warning and keeps the business-hours banner in step with
 * the calendar. On creation it collects every non-null calendar view through ReminderCollector.
 * For each one, ReminderCollector stores the reminder, rewrites the opening time, day and reminder
 * flag, and adds or removes the banner.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class BusinessHoursWarningViewModel(
    val carealot: CarealotApi,
    val bannerManager: BannerManager,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * Starts with empty texts and no reminder until the first reminder arrives. It stays mutable
     * so that ReminderCollector can swap it with compareAndSet.
     */
    val stateFlow = MutableStateFlow(State(UiText.PlainText.EMPTY, UiText.PlainText.EMPTY, false))
    val uiState: StateFlow<State> = stateFlow.asStateFlow()

    /**
     * Null until the first calendar view is collected, then the latest one.
     */
    var bannerData: BusinessHoursReminder? = null

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so collection stops when the ViewModel is cleared.
            carealot.getCalendarView().filterNotNull().collect(ReminderCollector(this@BusinessHoursWarningViewModel))
        }
    }

    sealed class Event {
        data object ReminderButtonClicked : Event()
    }

    data class State(
        val from: UiText,
        val day: UiText,
        val showReminder: Boolean
    )
}
