package unnamed

import host.AppHost
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput
import se.elnefen.carealot.internal.data.models.messages.QueueInfoMessage
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity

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
        koin.serveConversation(listOf(ChatMessageEntity(7, ZonedDateTime.now(), "bot", """{"state":[]}""", "prescription")))
        val store = koin.get<ReactiveStore>()
        store.updateConversation(Conversation("c-1", ZonedDateTime.now(), ConversationState.OPENED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), metadata = null, customerMetadata = null), true)
        val viewModel = koin.chatV2ViewModel()
        val rows = { viewModel.uiStateFlow.value.messagesCollection.messages }
        AppHost.settleUntil { rows().any { it is ChatMessage.PrescriptionMessage } }
        val question = rows().filterIsInstance<ChatMessage.PrescriptionMessage>().single()
        assertEquals(listOf(7, false), listOf(question.parentId, question.isMedicineSelected))

        store.applyMessage(QueueInfoMessage("c-1", QueueInfoInput(queuePosition = 3, queueName = "Allmän")))
        AppHost.settleUntil { rows().any { it is ChatMessage.QueueInfoMessage } }
        val card = rows().filterIsInstance<ChatMessage.QueueInfoMessage>().single().queueInfo as PostponeState.WaitingInQueue
        assertEquals(listOf<Any?>("Allmän", 3), listOf(card.queueName, card.queuePosition))
    }
}
