/*
 * Serves one image from a local HTTP backend and points the conversations API's attachment lookup
 * at it. It then loads the image twice through the SDK's image loader, once from the row's image
 * data and once from the store's image for the same message. Each load must succeed, and together
 * they must ask the API for the same conversation and key twice and fetch the file twice. The
 * backend is stopped in the finally block, so a failed assertion does not leave it running.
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
import se.elnefen.carealot.internal.data.service.entity.DataUrl

/**
 * A clinician's image in the chat: the first chat's image row hands the SDK's image loader the
 * image's key, and the full-screen viewer the store's image; both load the file at the address the
 * conversations API gives for the key.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatImageViewTest : ChatSdkTest() {
    // A one-pixel bitmap image, every byte of it plain ASCII
    private val image = String(byteArrayOf(66, 77, 58, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 24, 0, 0, 0, 0, 0, 4, 0, 0, 0) + ByteArray(16) + byteArrayOf(16, 32, 127, 0))

    @Test
    fun theImageRowAndTheViewerLoadTheImageByItsKey() {
        // Answers only the image's path; any other request gets a 404 with an empty body, which
        // shows as a failed load.
        val backend = LocalBackend { line -> if (line.startsWith("GET /files/scan.bmp")) "200 OK" to image else "404 Not Found" to "" }
        backend.start()
        try {
            val koin = startChatSdk()
            val asked = mutableListOf<List<Any?>>()
            // Only getAttachment is answered, and any other method returns null. The address is
            // built from the doktor.api.url property, which must name the local backend for the
            // loads to succeed.
            val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationsApi::class.java)) { _, method, args ->
                if (method.name == "getAttachment") Result2.Success(DataUrl(System.getProperty("doktor.api.url") + "files/scan.bmp")).also { asked += listOf(args[0], args[1]) } else null
            } as ConversationsApi
            koin.loadModules(listOf(module { single<ConversationsApi> { api } }), allowOverride = true)
            val loader = koin.get<ImageLoader>(named("CORE_IMAGE_LOADER"))
            // One server image message with key img-1 in c-1, so store.images() holds exactly one
            // entry, as single() below needs.
            val store = koin.get<MessageStore>().apply { addMessage(ServerImageMessage("img-1", 1f, 5, "c-1", ZonedDateTime.now(), "staff-1", false, 3)) }

            // Two kinds of data for the same image, the row's ChatImageData and the store's image;
            // each must lead to the key img-1.
            for (data in listOf<Any>(ChatImageData("img-1", "c-1", null, null, ZonedDateTime.now()), store.images().single())) {
                var result: ImageResult? = null
                // Both listeners set result, so the wait ends on failure as well as on success,
                // and the assertion then reports the error.
                loader.enqueue(ImageRequest.Builder(RuntimeEnvironment.getApplication()).data(data).listener(onSuccess = { _, r -> result = r }, onError = { _, r -> result = r }).build())
                AppHost.settleUntil { result != null }
                assertTrue("$data: ${(result as? ErrorResult)?.throwable}", result is SuccessResult)
            }
            // One lookup per load, each with the conversation first and then the key.
            assertEquals(listOf(listOf<Any?>("c-1", "img-1"), listOf<Any?>("c-1", "img-1")), asked)
            // Two GETs show that each load reached the server.
            assertEquals(2, backend.requests.count { it.startsWith("GET /files/scan.bmp") })
        } finally {
            backend.stop()
        }
    }
}
