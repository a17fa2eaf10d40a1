/*
 * Coil fetcher for conversation images, both attachments and uploads. It finds the conversation id
 * and attachment key, asks the conversations API for a download URL, downloads the bytes with
 * OkHttp, and runs them through the message processor. The Factory picks which Viewable data gets
 * a fetcher and builds a new one per request. Coil's network and disk cache policies become OkHttp
 * cache control, and bytes the processor rejects are replaced by a fixed drawable resource.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.network.HttpException
import coil.request.Options
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream

internal class ViewImageModelFetcher(
    private val callFactory: Call.Factory,
    private val conversationApi: ConversationsApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val data: Viewable,
    private val options: Options,
    private val context: Context,
    private val mimeTypeHelper: MimeTypeHelper,
    private val carealotImpl: CarealotImpl,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // An upload's key comes from its upload data. checkNotNull throws IllegalStateException
        // when that data is absent, and any other Viewable type throws IllegalArgumentException.
        val (conversationId, attachmentKey) = when (data) {
            is ViewableAttachment -> data.conversationId to data.attachmentKey
            is ViewableUpload -> {
                val uploadData = checkNotNull(data.uploadImage) { "Missing upload data" }
                val fileKey = checkNotNull(uploadData.key) { "Invalid attachment key" }
                data.conversationId to fileKey
            }

            else -> throw IllegalArgumentException("Unable to handle data: $data")
        }

        // The work runs in a new scope on the IO dispatcher and is awaited, so fetch suspends
        // until the blocking download ends. An API failure is rethrown unchanged.
        return CoroutineScope(ioDispatcher).async<FetchResult> {
            val dataUrl = when (val result = conversationApi.getAttachment(conversationId, attachmentKey)) {
                is Result2.Failure -> throw result.error
                is Result2.Success -> result.value
            }

            val httpUrl = dataUrl.url.toHttpUrl()
            val request = Request.Builder()
                .url(httpUrl)
                .headers(options.headers)

            // Map Coil's cache policies onto the request's cache control
            val networkRead = options.networkCachePolicy.readEnabled
            val diskCachePolicy = options.diskCachePolicy
            val diskRead = diskCachePolicy.readEnabled
            // Network read off and disk read on gives FORCE_CACHE. Network on and disk off gives
            // FORCE_NETWORK if disk writes are allowed, else NO_CACHE_OPTIONS. Both off gives
            // OFFLINE_NO_CACHE_OPTIONS, and both on leaves the default.
            if (!networkRead && diskRead) {
                request.cacheControl(CacheControl.FORCE_CACHE)
            } else if (networkRead && !diskRead) {
                if (diskCachePolicy.writeEnabled) {
                    request.cacheControl(CacheControl.FORCE_NETWORK)
                } else {
                    request.cacheControl(NO_CACHE_OPTIONS)
                }
            } else if (!networkRead && !diskRead) {
                request.cacheControl(OFFLINE_NO_CACHE_OPTIONS)
            }

            val response = callFactory.newCall(request.build()).execute()
            val body = response.body
            // On a non-success status the body is closed before HttpException is thrown, so the
            // connection is released.
            if (!response.isSuccessful) {
                body?.close()
                throw HttpException(response)
            }
            checkNotNull(body) { "Null response body" }

            // body.bytes() reads the whole body into memory. A processor Failure maps to null,
            // which selects the fallback drawable below.
            val bytes = when (val processed = carealotImpl.messageProcessor.processIncomingBytes(conversationId, body.bytes())) {
                is Result2.Success -> processed.value
                is Result2.Failure -> null
            }

            if (bytes != null) {
                val source = ByteArrayInputStream(bytes).source().buffer()

                val result = ImageSource(source, context)

                val contentType = body.contentType()?.toString()
                // When the content type is missing or is text/plain, the MIME type is guessed from
                // the URL, falling back to the content type without parameters. For example,
                // "image/png; charset=x" becomes "image/png".
                val mimeType = if (contentType == null || contentType.startsWith("text/plain")) {
                    mimeTypeHelper.getMimeTypeFromUrl(httpUrl.toString()) ?: contentType?.substringBefore(';')
                } else {
                    contentType.substringBefore(';')
                }

                // The result is marked DISK when OkHttp answered from its cache, else NETWORK.
                SourceResult(
                    source = result,
                    mimeType = mimeType,
                    dataSource = if (response.cacheResponse != null) DataSource.DISK else DataSource.NETWORK,
                )
            } else {
                // The fallback drawable is reported as sampled and as coming from disk. The !!
                // throws if the resource can't be loaded.
                val drawable = ContextCompat.getDrawable(context, 2131230855)!!
                DrawableResult(
                    drawable = drawable,
                    isSampled = true,
                    dataSource = DataSource.DISK,
                )
            }
        }.await()
    }

    internal class Factory(
        private val callFactory: Call.Factory,
        private val conversationApi: ConversationsApi,
        private val ioDispatcher: CoroutineDispatcher,
        private val context: Context,
        private val carealotImpl: CarealotImpl,
    ) : Fetcher.Factory<Viewable> {

        private val mimeTypeHelper: MimeTypeHelper = MimeTypeHelper
        /**
         * Returning null tells Coil this factory can't handle the data, so uploads lacking upload
         * data or a key, and any other Viewable type, get no fetcher.
         */
        override fun create(data: Viewable, options: Options, imageLoader: ImageLoader): Fetcher? {
            if (data is ViewableAttachment) return buildFetcher(data, options)
            else if (data is ViewableUpload) {
                if (data.uploadImage == null)
                    return null // Insufficient processed upload info to successfully render this item
                if (data.uploadImage?.key == null)
                    return null // No server-received upload info to successfully render this item
            } else return null
            return buildFetcher(data, options)
        }

        private fun buildFetcher(data: Viewable, options: Options): ViewImageModelFetcher =
            ViewImageModelFetcher(
                callFactory,
                conversationApi,
                ioDispatcher,
                data,
                options,
                context,
                mimeTypeHelper,
                carealotImpl,
            )
    }

    private companion object {
        /**
         * NO_CACHE_OPTIONS asks the cache to be neither used without revalidation nor written.
         * OFFLINE_NO_CACHE_OPTIONS adds only-if-cached, so no network request is made.
         */
        val NO_CACHE_OPTIONS = CacheControl.Builder().noCache().noStore().build()
        val OFFLINE_NO_CACHE_OPTIONS = CacheControl.Builder().noCache().onlyIfCached().build()
    }
}
