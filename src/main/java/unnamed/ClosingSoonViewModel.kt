package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The chat's closing-soon banner: on each business hours value the SDK gives, the banner manager
 * shows the closing-soon banner while a closed period starts within ten minutes (applyHoursState),
 * and the state holds that period's start and end times for the banner's text.
 */
class ClosingSoonViewModel(
    private val carealot: CarealotApi,
    private val bannerManager: BannerManager,
    private val analytics: Analytics,
) : ViewModel() {

    data class State(val label: String = "", val value: String = "")

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            carealot.getCalendarView().filterNotNull().collect { hours ->
                hours.findClosedTime()?.let { closedTime ->
                    mutableState.value = State(
                        label = DateFormatUtils.formatTime(closedTime.from),
                        value = DateFormatUtils.formatTime(closedTime.to),
                    )
                }
                bannerManager.applyHoursState(hours, analytics)
            }
        }
    }

    /** The banner's close icon: the closing-soon banner is taken down. */
    fun dismiss() {
        bannerManager.removeBanner(BannerManager.Banner.ClosingSoon)
    }
}
