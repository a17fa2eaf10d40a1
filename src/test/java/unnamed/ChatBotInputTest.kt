/*
 * Tests the first chat's answers through the SDK's Koin graph, with the bot API replaced by a
 * recording proxy. Each test loads the proxy before it fetches the view model. sendReply builds a
 * view model for conversation c-1, sends the reply through the action handler and drains the main
 * looper, and then the recorded calls and the message store's rows are checked. The last test
 * skips the API and feeds the view model's chat collector a sequence of events directly.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.internal.data.models.chat.ChoiceReply
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity

/**
 * The first chat's answers to the bot (the answer rows' listener, ChatActionHandler.sendReply):
 * the picked choice shows as the patient's answer at once and goes to the bot's API for the
 * question it answers; an answer the API refuses stays, flagged as not sent.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatBotInputTest : ChatSdkTest() {
    /** The bot's API in the SDK's graph: each call is recorded and answered by [answer]. */
    private fun Koin.serveBot(answer: (String) -> Any?): MutableList<List<Any?>> {
        val calls = mutableListOf<List<Any?>>()
        // Every bot API method reaches this handler. It keeps the method name and the first two
        // arguments, so each method called must take at least two. It returns whatever answer
        // gives for that name, which must fit the method's return type.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatBotApi::class.java)) { _, method, args ->
            calls += listOf(method.name, args[0], args[1])
            answer(method.name)
        } as ChatBotApi
        // allowOverride lets this definition replace the API the started SDK already declared
        // instead of failing on the duplicate.
        loadModules(listOf(module { single<ChatBotApi> { api } }), allowOverride = true)
        return calls
    }

    private fun Koin.sendReply(reply: ChatReply): ChatViewModel {
        val viewModel = get<ChatViewModel> { parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false))) }
        // Settles first so the view model's startup work is done before the reply goes in.
        AppHost.settle()
        ChatActionHandler(viewModel, viewModel.messages).sendReply(reply)
        // Idling the looper and then settling runs the send and anything it posts back to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.settle()
        return viewModel
    }

    @Test
    fun aPickedChoiceIsShownAndSentForItsQuestion() {
        val koin = startChatSdk()
        val calls = koin.serveBot {
            // The server's echo of the answer; its payload names the same choice and parent as the
            // reply sent below.
            Result2.Success(ChatMessageEntity(9, ZonedDateTime.now(), "user-1", """{"choice_id":"yes","parent_id":7}""", "choice.reply"))
        }

        val viewModel = koin.sendReply(ChatReply.ChoiceInputReply("c-1", choiceInput = ChoiceInput("yes", "Yes", null), parentId = 7, created = ZonedDateTime.now()))

        // The reply's parentId 7 becomes the ChoiceReply's parent, and the choice id yes becomes
        // its id, with widgetLevel 1.
        assertEquals(listOf(listOf<Any?>("sendChoiceInput", "c-1", ChoiceReply("yes", 7, widgetLevel = 1))), calls)
        val answer = viewModel.messages.messages.filterIsInstance<LocalChoiceMessage>().single()
        assertEquals(false, answer.sendingFailed)
    }

    @Test
    fun aRefusedTextAnswerIsFlaggedAsNotSent() {
        val koin = startChatSdk()
        // Every bot call fails, so the local row must keep its failed flag.
        val calls = koin.serveBot { Result2.Failure("refused") }

        val viewModel = koin.sendReply(ChatReply.TextInputReply("c-1", "Since Monday", parentId = 3))

        assertEquals("sendTextInput", calls.single()[0])
        val answer = viewModel.messages.messages.filterIsInstance<LocalTextBoxMessage>().single()
        assertEquals(true, answer.sendingFailed)
    }

    /** In bot mode a closed chat opened again drops its rows (ObserveChatCollector); the bot's next reply is still listed. */
    @Test
    fun theBotsReplyAfterAClosedChatOpensAgainIsListed() {
        val koin = startChatSdk()
        val viewModel = koin.get<ChatViewModel> { parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false))) }
        AppHost.settle()
        val collector = ObserveChatCollector(viewModel)
        val now = ZonedDateTime.now()
        runBlocking {
            // Puts the chat into bot mode before any row arrives.
            collector.emit(AssignmentChange(null, null, AssignmentState.BOT, null, null, null, 1, now, "c-1", "bot"))
            collector.emit(TextReplyMessage(2, "c-1", now, "bot", "Hello"))
            // Two closed events, ids 3 and 4. The assertion expects the earlier Hello gone and
            // only the later reply kept.
            for (id in 3..4) collector.emit(ConversationStateChange2(id, ConversationState.CLOSED, "c-1", "bot", now))
            collector.emit(TextReplyMessage(5, "c-1", now, "bot", "Welcome back"))
        }
        assertEquals(listOf("Welcome back"), viewModel.messages.messages.filterIsInstance<ViewTextBotReply>().map { it.text })
    }
}
