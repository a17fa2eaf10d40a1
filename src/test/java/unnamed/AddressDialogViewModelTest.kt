/*
 * Registers a ChatBotService proxy in a fresh Koin context before each test and stops that context
 * after. The CarealotApi proxy also implements KoinComponent and hands out the global container,
 * which is how the view model reaches the chat bot. save builds the view model for conversation
 * "c-1" and question 7, submits address and drains the main looper. The chat bot records each
 * AddressReply and returns answer, which starts as a sending error; one test swaps it for a
 * success.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import coil.ImageLoader
import java.io.IOException
import java.time.ZonedDateTime
import java.lang.reflect.Proxy
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.util.Region

/** The chat's address dialog: saving sends the address as the bot widget's answer. */
@RunWith(RobolectricTestRunner::class)
class AddressDialogViewModelTest {
    private val sent = mutableListOf<ChatReply.AddressReply>()
    /**
     * This send failure is the answer whenever a test does not replace it.
     */
    private var answer: SendResult<AddressReplyMessage> = SendResult.SendingError("7", IOException("offline"))
    private val address = CareAddress("Sveavägen 2", "c/o Berg", "11157", "Stockholm", "AB")

    @Before
    fun chatBot() {
        val chatBot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatBotService::class.java)) { _, method, args ->
            if (method.name == "sendAddressInput") answer.also { sent += args[0] as ChatReply.AddressReply } else TODO()
        } as ChatBotService
        // This pairs with stopKoin in stop, because Koin refuses a second start while a context is
        // still running.
        startKoin { modules(module { single<ChatBotService> { chatBot } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    /** The chat SDK as the view model gets it: the app's API and the SDK's container. */
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java, KoinComponent::class.java)) { _, method, _ ->
        when (method.name) {
            "observeAccount" -> MutableStateFlow<CarealotAccount?>(null)
            "getKoin" -> GlobalContext.get()
            else -> TODO()
        }
    } as CarealotApi

    private fun save(): AddressDialogViewModel {
        val context = RuntimeEnvironment.getApplication()
        val setup = ApplicationSetup(
            DebugFeatureValueProvider(context), { CommonLogoutUseCase { } }, DebugOptionsStorage(context), Optional.empty(),
            ImageLoader.Builder(context).build(), { emptySet() }, Dispatchers.Main, Dispatchers.IO, context,
        )
        // The saved state supplies the conversation id and the parent question, which come back in
        // the reply as "c-1" and 7.
        val viewModel = AddressDialogViewModel(carealot, setup, SavedStateHandle(mapOf("CONVERSATION_ID" to "c-1", "PARENT_ID" to 7)))
        viewModel.onAction(AddressDialogViewModel.AddressEvent.UpdateAddress(address))
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun savingSendsTheAddressToTheChatBotAndCloses() = runBlocking {
        answer = SendResult.Success(AddressReplyMessage(ZonedDateTime.now(), "c-1", "u-1", 8, 7, "Sveavägen 2", "11157", Region.se, "Stockholm", "c/o Berg"))
        val viewModel = save()
        // The reply is built from the conversation id, question 7 and every part of the address,
        // including the region code "AB".
        assertEquals(listOf(ChatReply.AddressReply("c-1", 7, "c/o Berg", "Sveavägen 2", "11157", "Stockholm", "AB")), sent)
        // A successful send leads to NavigateBack.
        assertEquals(AddressDialogViewModel.NavigationEvent.NavigateBack, viewModel.events.first())
    }

    @Test
    fun aSendErrorShowsTheErrorState() {
        val state = save().uiState.value.loadingState
        // assertSame shows that the error state holds the very exception the send failed with.
        assertSame((answer as SendResult.SendingError).error, (state as UiState3.LoadingState.Error).error)
    }
}
