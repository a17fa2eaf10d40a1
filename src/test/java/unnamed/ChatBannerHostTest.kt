package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import host.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat v2 screen's top bar hosts the chat SDK's banners: while the chat socket is not
 * connected, its view model queues the socket banner in the SDK's banner manager, and the top bar
 * shows it under the bar; while the device is offline, the offline banner's view model queues the
 * offline banner.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatBannerHostTest : ChatSdkTest() {
    @Test
    fun theChatShowsTheSocketBannerWhileTheSocketIsDisconnected() {
        val koin = startChatSdk()
        val bannerManager = koin.get<BannerManager>()
        val activity = showTopBar(koin, bannerManager)
        AppHost.settleUntil { BannerManager.Banner.SocketConnection in bannerManager.stateFlow.value }
        AppHost.settle()

        val texts = AppHost.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { "Connecting…" in it })
    }

    @Test
    fun theChatQueuesTheOfflineBannerWhileTheDeviceIsOffline() {
        val koin = startChatSdk()
        val bannerManager = koin.get<BannerManager>()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        showTopBar(koin, bannerManager)
        AppHost.settleUntil { BannerManager.Banner.NetworkOffline in bannerManager.banners }

        assertTrue(bannerManager.banners.toString(), BannerManager.Banner.NetworkOffline in bannerManager.banners)
    }

    /**
     * The chat v2 screen's top bar as ConversationEditScreen draws it, with the SDK's banner
     * manager and image loader (the whole screen's loading indicator never lets a test settle).
     */
    private fun showTopBar(koin: Koin, bannerManager: BannerManager): ComponentActivity {
        val viewModel = koin.chatV2ViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The offline banner's koinViewModel reads this test's SDK graph, not a former test's
            KoinContext(koin) {
                PatientTheme {
                    ChatTopBar(viewModel.uiStateFlow.value, bannerManager, koin.get(named("CORE_IMAGE_LOADER")), viewModel::performAction)
                }
            }
        }
        return activity
    }
}
