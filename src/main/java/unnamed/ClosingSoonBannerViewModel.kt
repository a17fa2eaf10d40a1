/*
 * Collects the calendar view flow for the life of the view model's scope, starting in init. It
 * keeps the closing-soon banner in the shared banner queue in step with the current hours and
 * exposes the closed interval as formatted times.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ClosingSoonBannerViewModel(
    private val carealot: CarealotApi,
    private val commonAnalytics: EventDispatcher,
    private val commonBannerManager: BannerQueue,
) : ViewModel() {

    /**
     * Both times stay empty until a calendar view with a closed time arrives.
     */
    data class UiState(
        val fromHours: String = "",
        val toHours: String = ""
    )

    sealed class Action {
        data object CloseClicked : Action()
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            carealot.getCalendarView()
                .filterNotNull()
                .collect { calendarView ->
                    val closedTime = calendarView.findClosedTime()
                    // With no closed time, the previous state is kept, so earlier times can remain
                    // in the UI.
                    if (closedTime != null) {
                        _uiState.update {
                            UiState(
                                fromHours = DateFormatUtils.formatTime(closedTime.from),
                                toHours = DateFormatUtils.formatTime(closedTime.to)
                            )
                        }
                    }

                    val isOpen = !calendarView.businessHours.isClosed()
                    // The banner is added and the analytics event tracked on every matching
                    // emission, not only the first.
                    if (isOpen && calendarView.findClosedTime() != null) {
                        commonBannerManager.addBannerType(BannerTypes.CLOSING_SOON)
                        commonAnalytics.track(Event.BusinessHoursClosingSoonPopUpShowed)
                    } else {
                        // Runs when the business is closed or when no closed time exists.
                        commonBannerManager.removeBannerType(BannerTypes.CLOSING_SOON)
                    }
                }
        }
    }
}
