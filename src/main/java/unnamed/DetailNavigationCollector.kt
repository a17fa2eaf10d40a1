/*
 * Turns each navigation action from the detail screen's flow into exactly one navigator call:
 * back, map, web, phone call, conversation or home screen. Only the action subtypes listed in the
 * when below are handled.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UrgentCareDetailNavigationCollector(private val navigator: AppNavigator2) :
    FlowCollector<NavigationAction2> {
    override suspend fun emit(value: NavigationAction2) {
        // Conversations always open with both boolean flags set to true. The home-screen case
        // forwards its conversation id to navigateTo.
        when (value) {
            is NavigationAction2.NavigateBack -> navigator.navigateBack()
            is NavigationAction2.NavigateToLocation -> navigator.openMap(value.addressString, value.latitude, value.longitude)
            is NavigationAction2.NavigateToWeb -> navigator.openUrl(value.url)
            is NavigationAction2.StartPhoneCallIntent -> navigator.callPhoneNumber(value.phoneNumber)
            is NavigationAction2.NavigateToConversation -> navigator.navigateToConversation(value.conversationId, true, true)
            is NavigationAction2.NavigateToHomeScreen -> navigator.navigateTo(value.conversationId)
        }
    }
}
