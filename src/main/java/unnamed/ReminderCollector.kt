package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ReminderCollector(private val viewModel: BusinessHoursWarningViewModel) : FlowCollector<BusinessHoursReminder> {
    override suspend fun emit(value: BusinessHoursReminder) {
        // Stored first, so the latest reminder is kept even when it has no next opening.
        viewModel.bannerData = value

        // With no next opening the state keeps its previous value, but the banner below is still
        // updated.
        value.nextClosing()?.let { nextOpeningData ->
            var oldState: BusinessHoursWarningViewModel.State
            val nextOpening = nextOpeningData.to
            // Retries until the state is replaced without a concurrent change
            do {
                oldState = viewModel.stateFlow.value
                val openingDay = DateFormatUtils.toDateLabel(nextOpening)
                val openingTime = UiText.PlainText(DateFormatUtils.formatTime(nextOpening))
                // A missing preference counts as no reminder set.
                val isReminderSetted = value.carealot.preferences.value.dataStorage.getPreferences()
                    .getBoolean("is_business_hours_reminder_set", false)
            } while (!viewModel.stateFlow.compareAndSet(oldState, BusinessHoursWarningViewModel.State(openingTime, openingDay, isReminderSetted)))
        }

        updateBanner(viewModel.bannerManager, value, viewModel.analytics)
    }
}

/**
 * Shows the business hours banner while the service is closed, logging each time it is shown, and
 * removes it while the service is open.
 */
internal fun updateBanner(bannerManager: BannerManager, reminder: BusinessHoursReminder, analytics: Analytics) {
    if (reminder.businessHours.isClosed()) {
        bannerManager.addBanner(BannerManager.Banner.BusinessHours)
        analytics.trackEvent(Event.BusinessHoursClosedPopUpShowed)
    } else {
        bannerManager.removeBanner(BannerManager.Banner.BusinessHours)
    }
}
