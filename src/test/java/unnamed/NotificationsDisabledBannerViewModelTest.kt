/*
 * Runs the notifications-disabled banner view model over a real BannerQueue. ShowBanner puts the
 * banner in the queue and tracks that it was shown. The settings button emits a navigation effect
 * and tracks the opening. After CloseClicked, a further ShowBanner is still tracked but leaves the
 * queue empty.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home's notifications-disabled banner: shown (and tracked) while notifications are off, its
 * settings button opens the notification settings, and once closed it stays away.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsDisabledBannerViewModelTest {
    /**
     * Collects every event the dispatcher passes to the listener, in order.
     */
    private val tracked = mutableListOf<AnalyticsEvent3>()

    @Test
    fun theBannerShowsOpensTheSettingsAndStaysAwayOnceClosed() = runBlocking {
        // As the graph builds it, over the app's banner queue.
        val queue = BannerQueue(RuntimeEnvironment.getApplication())
        // The dispatcher has one listener, which records events. onUserIdSet is ignored.
        val viewModel = NotificationsDisabledBannerViewModel(EventDispatcher(setOf(object : AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent3) { tracked += event }
            override fun onUserIdSet(userId: String) {}
        })), queue)
        // Handles an action, then idles the main looper so the view model's launched work has run
        // before the next check.
        fun act(action: NotificationsDisabledBannerViewModel.Action) {
            viewModel.handleAction(action)
            shadowOf(Looper.getMainLooper()).idle()
        }
        act(NotificationsDisabledBannerViewModel.Action.ShowBanner)
        assertEquals(setOf(BannerTypes.NOTIFICATIONS_DISABLED), queue.bannerFlow.value)
        act(NotificationsDisabledBannerViewModel.Action.OpenSettingsClicked)
        assertEquals(NotificationsDisabledBannerViewModel.ViewEffect.NavigateToNotifications, viewModel.effectsFlow.first())
        act(NotificationsDisabledBannerViewModel.Action.CloseClicked)
        act(NotificationsDisabledBannerViewModel.Action.ShowBanner)
        // Once the banner has been closed, ShowBanner no longer adds it to the queue.
        assertEquals(emptySet<BannerTypes>(), queue.bannerFlow.value)
        // The third event shows that the later ShowBanner is still tracked, even though the banner
        // stays out of the queue.
        assertEquals(listOf<AnalyticsEvent3>(Event.DisabledNotificationsShowed, Event.NotificationSettingsOpened, Event.DisabledNotificationsShowed), tracked)
    }
}
