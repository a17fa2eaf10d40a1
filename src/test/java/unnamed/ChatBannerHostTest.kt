package unnamed

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The chat v2 screen's top bar hosts the chat SDK's banners: while the chat socket is not
 * connected, its view model queues the socket banner in the SDK's banner manager, and the top bar
 * shows it under the bar.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBannerHostTest {
    // The app's start adds the feature flag providers; the chat view model reads the booking flag.
    private val flags = ReleaseFeatureValueProvider(FeatureFlags.booking to false)

    @After
    fun tearDown() {
        stopKoin()
        FeatureFlags.providers.remove(flags)
    }

    @Test
    fun theChatShowsTheSocketBannerWhileTheSocketIsDisconnected() {
        FeatureFlags.providers.add(flags)
        val app = RuntimeEnvironment.getApplication()
        CarealotSdk.initialise(app, DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        val viewModel = koin.get<ChatV2ViewModel> {
            parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false)))
        }
        val bannerManager = koin.get<BannerManager>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The chat v2 screen's top bar as ConversationEditScreen draws it, with the SDK's banner
        // manager and image loader (the whole screen's loading indicator never lets a test settle)
        activity.setContent {
            PatientTheme {
                ChatTopBar(viewModel.uiStateFlow.value, bannerManager, koin.get(named("CORE_IMAGE_LOADER")), viewModel::performAction)
            }
        }
        AppHost.settleUntil { BannerManager.Banner.SocketConnection in bannerManager.stateFlow.value }
        AppHost.settle()

        val texts = AppHost.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { "Connecting…" in it })
    }
}
