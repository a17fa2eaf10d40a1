package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each navigation event into exactly one navigator call.
 */
class NavigationEventCollector(
    private val navigator: AppNavigator2,
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            is NavigationEvent.NavigationToDigitalCare -> navigator.showSettingsTab()
            is NavigationEvent.NavigateBack -> navigator.goBack()
            is NavigationEvent.NavigateToWebPage -> navigator.openWebView(value.url)
            is NavigationEvent.StartPhoneCallIntent -> navigator.dialPhoneNumber(value.number)
            is NavigationEvent.NavigationToContactClinicCategory -> navigator.showConversationOptional(
                value.categoryId,
                isFromClinic = true
            )

            is NavigationEvent.BookNightlyUrgentCare -> navigator.openAppointmentAction(
                AppointmentAction.URGENT_CARE_NIGHT
            )
            is NavigationEvent.BookSkinCare -> navigator.openAppointmentAction(
                AppointmentAction.URGENT_CARE_SKIN_MOLE
            )
            is NavigationEvent.BookUrgentCare -> navigator.openAppointmentAction(
                AppointmentAction.URGENT_CARE
            )
        }
    }
}
