/*
 * Serves one image message from a proxied conversations API and checks the chat v2 image row built
 * from it. It then loads that row's image through the SDK's core image loader. A local HTTP
 * backend serves the bitmap at files/scan.bmp and answers 404 to everything else. The proxy's
 * getAttachment points at that backend under the doktor.api.url system property and records the
 * conversation id and key it was asked for.
 */
package unnamed

import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import host.AppHost
import host.LocalBackend
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity
import se.elnefen.carealot.internal.data.service.conversations.MessagesResponse
import se.elnefen.carealot.internal.data.service.entity.DataUrl

/**
 * An opened conversation's earlier image message of the server shows in chat v2 as an image row by
 * its key, on the staff's side; the image the row hands the SDK's image loader loads from the
 * address the conversations API gives for that conversation and key.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatV2ServerImageRowTest : ChatSdkTest() {
    // A one-pixel bitmap image, every byte of it plain ASCII
    private val image = String(byteArrayOf(66, 77, 58, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 24, 0, 0, 0, 0, 0, 4, 0, 0, 0) + ByteArray(16) + byteArrayOf(16, 32, 127, 0))

    @Test
    fun anEarlierImageOfTheServerShowsAsAnImageRowThatLoads() {
        // Matches on the start of the request line, so a query string after the path still gets
        // the image.
        val backend = LocalBackend { line -> if (line.startsWith("GET /files/scan.bmp")) "200 OK" to image else "404 Not Found" to "" }
        backend.start()
        // The finally stops the backend even when an assertion fails, so the server does not
        // outlive the test.
        try {
            val koin = startChatSdk()
            val earlier = ZonedDateTime.now().minusHours(1)
            // The history's image message: its JSON holds the key and aspect ratio checked on the
            // row, and it comes from the staff side, so the row is expected not to be
            // right-aligned.
            val entity = ChatMessageEntity(1, earlier, "staff-1", """{"key":"img-1","aspect_ratio":1.5}""", "image")
            val asked = mutableListOf<List<Any?>>()
            val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, args ->
                when (method.name) {
                    "getMessages" -> Result2.Success(MessagesResponse(listOf(entity)))
                    "getConversation" -> Result2.Failure("not found")
                    "getAttachment" -> Result2.Success(DataUrl(System.getProperty("doktor.api.url") + "files/scan.bmp")).also { asked += listOf(args[0], args[1]) }
                    else -> null
                }
            } as ConversationsApi
            // Must come before the store and view model are fetched, so that they are built with
            // the proxy.
            koin.loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
            koin.get<ReactiveStore>().updateConversation(
                Conversation("c-1", earlier, ConversationState.OPENED, "p-1", 1, null, CallState2.Idle, 0, emptyList(), metadata = null, customerMetadata = null),
                true,
            )

            val viewModel = koin.chatV2ViewModel()
            AppHost.settleUntil { viewModel.uiStateFlow.value.messagesCollection.messages.any { it is ChatMessage.ImageMessage } }

            val row = viewModel.uiStateFlow.value.messagesCollection.messages.filterIsInstance<ChatMessage.ImageMessage>().single()
            // The JSON's 1.5 is compared as the Float 1.5f, because List equality needs the same
            // boxed type in each element.
            assertEquals(listOf<Any>("img-1", 1.5f, false), listOf(row.imageData.key, row.aspectRatio, row.isRightAlign))

            // The row's image as MessageComposable hands it to the image loader
            var result: ImageResult? = null
            // The request's data is the row's imageData object itself; the assertion on asked
            // below shows the load went through getAttachment to get its address.
            val request = ImageRequest.Builder(RuntimeEnvironment.getApplication()).data(row.imageData)
                .listener(onSuccess = { _, r -> result = r }, onError = { _, r -> result = r }).build()
            // enqueue loads asynchronously, and either listener sets result, which ends the wait
            // below.
            koin.get<ImageLoader>(named("CORE_IMAGE_LOADER")).enqueue(request)
            AppHost.settleUntil { result != null }
            // When the load fails, the assertion message shows the error's throwable.
            assertTrue("${(result as? ErrorResult)?.throwable}", result is SuccessResult)
            // Exactly one getAttachment call, with the conversation id and the image key.
            assertEquals(listOf(listOf<Any?>("c-1", "img-1")), asked)
        } finally {
            backend.stop()
        }
    }
}
