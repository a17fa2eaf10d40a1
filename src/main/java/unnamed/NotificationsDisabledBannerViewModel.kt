/*
 * Turns actions on the disabled-notifications banner into banner-queue calls, analytics events and
 * a navigation effect. handleAction runs each action in its own viewModelScope coroutine, so the
 * work is cancelled when the ViewModel is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NotificationsDisabledBannerViewModel(
    private val commonAnalytics: EventDispatcher,
    private val commonBannerManager: BannerQueue,
) : ViewModel() {
    sealed class Action {
        data object OpenSettingsClicked : Action()

        data object CloseClicked : Action()

        data object ShowBanner : Action()

        data object HideAndEnableBanner : Action()
    }

    sealed class ViewEffect {
        data object NavigateToNotifications : ViewEffect()
    }

    /**
     * Carries one-shot effects, which the UI collects through effectsFlow.
     */
    private val effects = EventChannel<ViewEffect>()
    val effectsFlow = effects.flow

    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                // Removes the NOTIFICATIONS_DISABLED banner type, then adds that banner again, in
                // this order.
                Action.CloseClicked -> {
                    commonBannerManager.removeBannerType(BannerTypes.NOTIFICATIONS_DISABLED)
                    commonBannerManager.addBanner(BannerTypes.NOTIFICATIONS_DISABLED)
                }
                Action.OpenSettingsClicked -> {
                    // The navigation effect is sent before the analytics event is tracked, both in
                    // the same coroutine.
                    effects.send(ViewEffect.NavigateToNotifications)
                    commonAnalytics.track(Event.NotificationSettingsOpened)
                }
                // Clears both the banner type and the banner for NOTIFICATIONS_DISABLED.
                Action.HideAndEnableBanner -> {
                    commonBannerManager.removeBannerType(BannerTypes.NOTIFICATIONS_DISABLED)
                    commonBannerManager.removeBanner(BannerTypes.NOTIFICATIONS_DISABLED)
                }
                Action.ShowBanner -> {
                    commonBannerManager.addBannerType(BannerTypes.NOTIFICATIONS_DISABLED)
                    commonAnalytics.track(Event.DisabledNotificationsShowed)
                }
            }
        }
    }
}
