package unnamed

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import se.elnefen.carealot.internal.data.models.StaffProfile
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity
import se.elnefen.carealot.internal.data.service.conversations.MessagesResponse

/**
 * The chat tests' start: the chat SDK started as the app starts it, and the chat v2 view model of
 * conversation c-1 from the SDK's graph.
 */
internal abstract class ChatSdkTest {
    // The app's start adds the feature flag providers; the chat screens read the booking flag, and
    // the chat container the chat version flag.
    private val flags = ReleaseFeatureValueProvider(FeatureFlags.booking to false, FeatureFlags.chatFunctionV2 to false)

    @After
    fun tearDown() {
        stopKoin()
        FeatureFlags.providers.remove(flags)
    }

    /** Starts the chat SDK and returns its graph. */
    protected fun startChatSdk(): Koin {
        FeatureFlags.providers.add(flags)
        CarealotSdk.initialise(RuntimeEnvironment.getApplication(), DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        return ChatKoinContext.get()
    }

    protected fun Koin.chatV2ViewModel(): ChatV2ViewModel =
        get { parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false))) }

    /**
     * Puts a fake of the SDK's API [T] in its graph: [method] answers success and records the
     * arguments at [argIndexes]; other calls answer null.
     */
    protected inline fun <reified T : Any> Koin.recordCalls(method: String, vararg argIndexes: Int): List<List<Any?>> {
        val calls = mutableListOf<List<Any?>>()
        val api = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, called, args ->
            if (called.name == method) Result2.Success(Unit).also { calls += argIndexes.map { args[it] } } else null
        } as T
        loadModules(listOf(module { single<T> { api } }), allowOverride = true)
        return calls
    }

    /**
     * Puts a fake of the SDK's conversations API in its graph that serves [messages] as the open
     * conversation's earlier messages, and gives the staff member staff-1 the name Anna.
     */
    protected fun Koin.serveConversation(messages: List<ChatMessageEntity> = emptyList()) {
        val api = Proxy.newProxyInstance(ConversationsApi::class.java.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, _ ->
            when (method.name) {
                "getMessages" -> Result2.Success(MessagesResponse(messages))
                "getConversation" -> Result2.Failure("not found")
                else -> null
            }
        } as ConversationsApi
        loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
        get<ConversationRepository>().staffProfileRepository.addStaffProfiles(listOf(StaffProfile(id = "staff-1", displayName = "Anna", role = AssignmentState.STAFF)))
    }
}
