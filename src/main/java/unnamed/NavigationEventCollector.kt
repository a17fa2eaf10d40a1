/*
 * Maps the clinic screen's navigation events to AppNavigator2 calls. ClinicScreen passes an
 * instance to viewModel.events.collect, so emit runs once for each event on the collecting
 * coroutine.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each navigation event of the clinic screen (ClinicViewModel) into exactly one navigator
 * call.
 */
class NavigationEventCollector(
    private val navigator: AppNavigator2,
) : FlowCollector<NavigationEvent6> {
    /**
     * The three urgent care events all open an appointment action and differ only in the
     * UrgentCareActionType. The contact category event opens the given conversation marked as new.
     * NavigateToDigitalCare shows the settings tab.
     */
    override suspend fun emit(value: NavigationEvent6) {
        when (value) {
            is NavigationEvent6.NavigateToDigitalCare -> navigator.showSettingsTab()
            is NavigationEvent6.NavigateBack -> navigator.goBack()
            is NavigationEvent6.NavigateToWebPage -> navigator.openWebView(value.url)
            is NavigationEvent6.StartPhoneCallIntent -> navigator.dialPhoneNumber(value.phoneNumber)
            is NavigationEvent6.NavigateToContactClinicCateogry -> navigator.showConversationOptional(
                value.conversationId,
                isNewConversation = true
            )
            is NavigationEvent6.NavigateToCategory -> navigator.openCategoryScreen()

            is NavigationEvent6.NavigateToNightlyUrgentCareChat -> navigator.openAppointmentAction(
                UrgentCareActionType.URGENT_CARE_NIGHT
            )
            is NavigationEvent6.NavigateToSkinCareChat -> navigator.openAppointmentAction(
                UrgentCareActionType.URGENT_CARE_SKIN_MOLE
            )
            is NavigationEvent6.NavigateToUrgentCareChat -> navigator.openAppointmentAction(
                UrgentCareActionType.URGENT_CARE
            )
        }
    }
}
