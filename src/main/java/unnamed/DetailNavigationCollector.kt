package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each navigation event from the view model into one navigator call. It holds no state
 * between events.
 */
class UrgentCareDetailNavigationCollector(private val navigator: AppNavigator) :
    FlowCollector<NavigationAction> {
    override suspend fun emit(value: NavigationAction) {
        when (value) {
            is NavigationAction.NavigateBack -> navigator.navigateBack()
            is NavigationAction.NavigateToLocation -> navigator.openMap(value.addressString, value.latitude, value.longitude)
            is NavigationAction.NavigateToWeb -> navigator.openUrl(value.url)
            is NavigationAction.StartPhoneCallIntent -> navigator.callPhoneNumber(value.phoneNumber)
            is NavigationAction.NavigateToConversation -> navigator.navigateToConversation(value.conversationId, true, true)
            is NavigationAction.NavigateToHomeScreen -> navigator.navigateTo(value.destination)
        }
    }
}
