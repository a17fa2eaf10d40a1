package unnamed

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import org.junit.After
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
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
     * arguments at [argIndexes]; the calls named in [answers] answer their value, others null.
     */
    protected inline fun <reified T : Any> Koin.recordCalls(method: String, vararg argIndexes: Int, answers: Map<String, Any> = emptyMap()): List<List<Any?>> {
        val calls = mutableListOf<List<Any?>>()
        val api = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, called, args ->
            if (called.name == method) Result2.Success(Unit).also { calls += argIndexes.map { args[it] } } else answers[called.name]
        } as T
        loadModules(listOf(module { single<T> { api } }), allowOverride = true)
        return calls
    }

    /**
     * Opens conversation c-1 in the chat's container on a plain activity, with frames only as the
     * looper's clock moves: the screen's loading indicator animates for ever.
     */
    protected fun openChatContainer(): ChatContainerFragment {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = ChatContainerFragment().apply { arguments = bundleOf("conversationId" to "c-1", "isNewConversation" to false) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        AppHost.settle()
        return container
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
