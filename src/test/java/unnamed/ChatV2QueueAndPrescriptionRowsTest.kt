/*
 * Checks the chat v2 view model against the SDK's store. Each test puts an opened conversation
 * into the store, builds the view model, and runs the host until the expected row shows in the ui
 * state. The first test serves one bot history message and then pushes a queue info message into
 * the store. The second test swaps the conversations API for a proxy that answers the message,
 * postpone-time and conversation calls, then asks the view model to fetch postpone times.
 */
package unnamed

import host.AppHost
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput
import se.elnefen.carealot.internal.data.models.messages.QueueInfoMessage
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity
import se.elnefen.carealot.internal.data.service.conversations.MessagesResponse
import se.elnefen.carealot.internal.data.service.conversations.QueuePostponeTimesResponse

/**
 * An open chat v2 conversation lists the queue card once the queue's info comes in, and the bot's
 * medicine question of its history; the card's postpone and the question's search are reached
 * from these rows.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2QueueAndPrescriptionRowsTest : ChatSdkTest() {
    @Test
    fun aQueuedConversationShowsItsCardAndAMedicineQuestionItsRow() {
        val koin = startChatSdk()
        // The served history holds one bot message of type prescription with an empty state list;
        // its id 7 is expected below as the row's parentId, with no medicine selected.
        koin.serveConversation(listOf(ChatMessageEntity(7, ZonedDateTime.now(), "bot", """{"state":[]}""", "prescription")))
        val store = koin.get<ReactiveStore>()
        // The conversation is stored before the view model is built, so it is already there when
        // the view model first reads the store.
        store.updateConversation(Conversation("c-1", ZonedDateTime.now(), ConversationState.OPENED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), metadata = null, customerMetadata = null), true)
        val viewModel = koin.chatV2ViewModel()
        // A lambda rather than a value, so each call reads the ui state as it is at that moment.
        val rows = { viewModel.uiStateFlow.value.messagesCollection.messages }
        // The history must have been fetched and mapped before single() below, which throws unless
        // exactly one prescription row exists.
        AppHost.settleUntil { rows().any { it is ChatMessage.PrescriptionMessage } }
        val question = rows().filterIsInstance<ChatMessage.PrescriptionMessage>().single()
        assertEquals(listOf(7, false), listOf(question.parentId, question.isMedicineSelected))

        // The queue info arrives as a message through the store, the way the session delivers it;
        // the card is only looked for after this.
        store.applyMessage(QueueInfoMessage("c-1", QueueInfoInput(queuePosition = 3, queueName = "Allmän")))
        AppHost.settleUntil { rows().any { it is ChatMessage.QueueInfoMessage } }
        // The cast to WaitingInQueue fails the test with a ClassCastException if the card holds
        // any other postpone state.
        val card = rows().filterIsInstance<ChatMessage.QueueInfoMessage>().single().queueInfo as PostponeState.WaitingInQueue
        assertEquals(listOf<Any?>("Allmän", 3), listOf(card.queueName, card.queuePosition))
    }

    /** The queue card's postpone button fetches the times to pick from, which the card then offers. */
    @Test
    fun theQueueCardsPostponeButtonFetchesTheTimesIntoTheCard() {
        val koin = startChatSdk()
        // The time is served as a string, and the card's rawData is compared below with this same
        // value, so the string must parse back to an equal ZonedDateTime.
        val time = ZonedDateTime.now().plusHours(2).withNano(0)
        // Any method not named here returns null, and getConversation answers with a "not found"
        // failure.
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, _ ->
            when (method.name) {
                "getMessages" -> Result2.Success(MessagesResponse(emptyList()))
                "getQueuePostponeTimes" -> Result2.Success(QueuePostponeTimesResponse(listOf(time.toString()), false))
                "getConversation" -> Result2.Failure("not found")
                else -> null
            }
        } as ConversationsApi
        // allowOverride replaces the graph's ConversationsApi with the proxy, so objects fetched
        // from the graph after this are built with it.
        koin.loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
        val store = koin.get<ReactiveStore>()
        // A queued conversation: the server's conversation carries its queue
        val queue = QueueInfoInput(queuePosition = 3)
        store.updateConversation(Conversation("c-1", ZonedDateTime.now(), ConversationState.OPENED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), queueInfo = queue, metadata = null, customerMetadata = null), true)
        val viewModel = koin.chatV2ViewModel()
        // Gives the single queue card's state, or null while there is none; singleOrNull also
        // gives null if two cards appear.
        val card = { viewModel.uiStateFlow.value.messagesCollection.messages.filterIsInstance<ChatMessage.QueueInfoMessage>().singleOrNull()?.queueInfo }
        // Waits for the first load to end, so the queue message below is applied to a loaded
        // screen.
        AppHost.settleUntil { !viewModel.uiStateFlow.value.isLoading }
        store.applyMessage(QueueInfoMessage("c-1", queue))
        AppHost.settleUntil { card() != null }

        // The card changes to ChosePostponeTime only with the times the proxy's
        // getQueuePostponeTimes returned, which holds one time.
        viewModel.performAction(ChatEvent2.FetchPostponedTimes)
        AppHost.settleUntil { card() is PostponeState.ChosePostponeTime }
        assertEquals(listOf(time), (card() as PostponeState.ChosePostponeTime).rawData)
    }
}
