package unnamed

import android.app.Activity
import android.os.Looper
import host.AppHost
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat v2 screen's view model, built from the chat SDK's graph, follows the SDK's login state:
 * an error shows as the session error with its message, and a later state clears it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatV2ViewModelTest {
    // The app's start adds the feature flag providers; the view model reads the booking flag.
    private val flags = ReleaseFeatureValueProvider(FeatureFlags.booking to false)

    @After
    fun tearDown() {
        stopKoin()
        FeatureFlags.providers.remove(flags)
    }

    @Test
    fun aLoginErrorShowsOnTheChatAndALaterStateClearsIt() {
        FeatureFlags.providers.add(flags)
        val app = RuntimeEnvironment.getApplication()
        CarealotSdk.initialise(app, DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        val viewModel = koin.get<ChatV2ViewModel> {
            parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false)))
        }
        val sdk = koin.get<CarealotApi>()
        // The SDK's own start (its session) settles first, so the states below are the last ones set.
        Thread.sleep(1000)
        AppHost.settle()

        sdk.stateFlow.value = LoginState.Error(UiResult.GeneralError(IllegalStateException()), "Could not sign in")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            ChatScreenState.CarealotErrorState(true, "Could not sign in"),
            viewModel.uiStateFlow.value.carealotErrorState,
        )

        sdk.stateFlow.value = LoginState.Ready
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChatScreenState.CarealotErrorState(false, ""), viewModel.uiStateFlow.value.carealotErrorState)
    }
}
