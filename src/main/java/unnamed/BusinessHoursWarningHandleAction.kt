package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BusinessHoursWarningHandleAction(
    private val action: BusinessHoursWarningViewModel.Event,
    private val viewModel: BusinessHoursWarningViewModel
) {

    suspend operator fun invoke() {
        when (action) {
            is BusinessHoursWarningViewModel.Event.ReminderButtonClicked -> {
                // Skipped when bannerData is null. The state update and tracking still run.
                viewModel.bannerData?.setReminder()
                viewModel.stateFlow.update {
                    it.copy(
                        showReminder = true,
                    )
                }
                viewModel.analytics.trackEvent(Event.BusinessHoursReminderAsked)
            }
            else -> {}
        }
    }
}

/**
 * The business hours banner's reminder button: sets the reminder for the next opening through the
 * handle action, in the view model's scope.
 */
fun BusinessHoursWarningViewModel.onBannerClick() {
    viewModelScope.launch { BusinessHoursWarningHandleAction(BusinessHoursWarningViewModel.Event.ReminderButtonClicked, this@onBannerClick)() }
}
