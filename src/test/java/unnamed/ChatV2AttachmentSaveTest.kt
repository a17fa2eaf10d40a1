package unnamed

import android.app.DownloadManager
import host.AppHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.internal.data.service.entity.DataUrl

/**
 * Saving a chat v2 attachment: once the storage permission is granted, the attachment's key is
 * looked up on the server for its address, and the file at that address is downloaded.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2AttachmentSaveTest : ChatSdkTest() {
    @Test
    fun aSavedAttachmentIsDownloadedFromItsAddress() {
        val koin = startChatSdk()
        // The chat's server API, as the SDK's graph hands it in: the attachment's address by its key
        val asked = mutableListOf<List<Any?>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, args ->
            when (method.name) {
                "getAttachment" -> Result2.Success(DataUrl("https://files.example/report.pdf")).also { asked += listOf(args[0], args[1]) }
                "getConversation" -> Result2.Failure("not found")
                else -> null
            }
        } as ConversationsApi
        koin.loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
        val viewModel = koin.chatV2ViewModel()
        AppHost.settle()

        viewModel.performAction(ChatEvent2.SaveFilePermissionCalled("key-1", "report.pdf"))
        viewModel.performAction(ChatEvent2.SaveFilePermissionGranted)
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        AppHost.settleUntil { downloads.requestCount > 0 }

        assertEquals(listOf(listOf<Any?>("c-1", "key-1")), asked)
        assertEquals("https://files.example/report.pdf", shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString())
    }
}
