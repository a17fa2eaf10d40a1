package unnamed

import kotlinx.coroutines.flow.update

class BusinessHoursWarningHandleAction(
    private val action: BusinessHoursWarningViewModel.Event,
    private val viewModel: BusinessHoursWarningViewModel
) {

    suspend operator fun invoke() {
        when (action) {
            is BusinessHoursWarningViewModel.Event.Finish -> {
                // Skipped when bannerData is null. The state update and tracking still run.
                viewModel.bannerData?.scheduleReminder()
                viewModel.stateFlow.update {
                    it.copy(
                        hasFinished = true,
                    )
                }
                viewModel.analytics.track(Analytics.BusinessHoursFinished)
            }
            else -> {}
        }
    }
}
