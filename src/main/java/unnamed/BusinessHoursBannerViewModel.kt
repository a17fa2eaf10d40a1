/*
 * Turns each non-null calendar value from CarealotApi into banner state and adds or removes the
 * shared business-hours banner. While the service is closed, it also dispatches an analytics
 * event. UI clicks arrive as BannerEvent values through notifyEvent. A reminder click calls
 * setReminder on the latest value, and a link click is sent as a one-shot NavigateToUrl effect on
 * events.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class BusinessHoursBannerViewModel(
    private val carealot: CarealotApi,
    private val commonAnalytics: EventDispatcher,
    private val commonBannerManager: BannerQueue,
) : ViewModel() {

    /**
     * Holds the latest value from the calendar flow; while it is null, before the first emission,
     * a reminder click does nothing.
     */
    private var currentBanner: BusinessHoursReminder? = null


    data class UiState(
        val bannerTitle: String = "",
        val bannerText: String = "",
        val isReminderSet: Boolean = false,
    )
    sealed class BannerEffect {
        data class NavigateToUrl(val url: String) : BannerEffect()
    }

    sealed class BannerEvent {
        data object ReminderButtonClicked : BannerEvent()
        data class LinkClicked(val link: String) : BannerEvent()
    }



    private val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState.asStateFlow()
    private val effectsChannel = EventChannel<BannerEffect>()
    val events = effectsChannel.flow

    init {
        viewModelScope.launch {
                        carealot.getCalendarView()
                .filterNotNull()
                .collect {
                    currentBanner = it

                            uiState.update {state ->
                                val title = it.nextClosing()?.reason ?: ""
                                // Reads the stored flag on every emission and falls back to false
                                // when it was never written, so a reminder set earlier shows up
                                // with the next value.
                                val isSet = it.carealot.preferences.value.dataStorage.getPreferences()
                                    .getBoolean("is_business_hours_reminder_set", false)
                                val text = it.openTimesDescription


                                state.copy(
                                    bannerTitle = title,
                                    bannerText = text,
                                    isReminderSet = isSet,
                                )
                            }

                    // Runs on every emission, so the closed event is dispatched again each time a
                    // closed value arrives, not once per closing.
                    if (it.businessHours.isClosed()) {
                        commonBannerManager.addBannerType(BannerTypes.BUSINESS_HOURS)
                        commonAnalytics.dispatch(Event.BusinessHoursClosedPopUpShowed)
                    } else {
                        commonBannerManager.removeBannerType(BannerTypes.BUSINESS_HOURS)
                    }
                }
        }
    }

    /**
     * The reminder button: a notice once the service opens again; the stored flag comes back in
     * the state with the next hours.
     */
    fun onBannerClick() = notifyEvent(BannerEvent.ReminderButtonClicked)

    /** A link in the banner text: opened outside the app. */
    fun onLinkClick(link: String) = notifyEvent(BannerEvent.LinkClicked(link))

    fun notifyEvent(event: BannerEvent) {
        // Each event runs in its own coroutine in viewModelScope, so work still pending stops when
        // the view model is cleared.
        viewModelScope.launch {
            when (event) {
                BannerEvent.ReminderButtonClicked -> currentBanner?.setReminder()
                is BannerEvent.LinkClicked -> effectsChannel.send(BannerEffect.NavigateToUrl(event.link))
            }
        }
    }
}
