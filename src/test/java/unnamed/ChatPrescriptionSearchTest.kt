package unnamed

import host.AppHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.internal.data.models.chat.MedicineEntity
import se.elnefen.carealot.internal.data.models.chat.MedicineSuggestionEntity
import se.elnefen.carealot.internal.data.models.chat.PrescriptionsReply

/**
 * The prescription search over the first chat (the chat container's widget dialog for the bot's
 * prescription question 7): a searched medicine's product, picked, closes the search and goes back
 * to the chat, which sends it to the bot as the answer to question 7.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatPrescriptionSearchTest : ChatSdkTest() {
    @Test
    fun aPickedProductAnswersThePrescriptionQuestion() {
        val koin = startChatSdk()
        // The bot's API in the SDK's graph: one medicine with one product; the answers are recorded
        val sent = mutableListOf<Any?>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatBotApi::class.java)) { _, method, args ->
            when (method.name) {
                "getMedicineSuggestions" -> Result2.Success(listOf(MedicineSuggestionEntity("Ibuprofen", listOf(MedicineEntity("npl-1", form = "tablet", strength = "200 mg")))))
                "sendPrescriptionInput" -> Result2.Failure("not served").also { sent.addAll(listOf(args[0], args[1])) }
                else -> null
            }
        } as ChatBotApi
        koin.loadModules(listOf(module { single<ChatBotApi> { api } }), allowOverride = true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(PermissionGroups2.mediaPermissions + PermissionGroups2.phonePermissions + "android.permission.BLUETOOTH_CONNECT").toTypedArray())
        val container = openChatContainer()

        container.showWidgetDialog(7)
        AppHost.settle()
        val search = container.childFragmentManager.findFragmentById(R.id.container) as PrescriptionFragment
        @Suppress("UNCHECKED_CAST")
        val viewModel = (PrescriptionFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(search) as Lazy<ConversationListModel>).value
        viewModel.handleEvent(ConversationListModel.UiEvent.SearchEvent("ibu"))
        AppHost.settle()
        viewModel.handleEvent(ConversationListModel.UiEvent.SelectedEvent(viewModel.getUiState().listData.single()))
        AppHost.settle()
        viewModel.handleEvent(ConversationListModel.UiEvent.SelectedEvent(viewModel.getUiState().listData.single()))
        AppHost.settle()

        assertEquals(true, container.childFragmentManager.findFragmentById(R.id.container) is ChatFragment)
        assertEquals("c-1", sent.first())
        val answer = sent.last() as PrescriptionsReply
        assertEquals(7, answer.parentId)
        assertEquals(listOf("npl-1", "Ibuprofen", "200 mg", "tablet"), answer.prescription.let { listOf(it.id, it.name, it.strength, it.form) })
    }
}
