/*
 * Connects the chat screens to the conversation API, an unauthorized upload sender and a reactive
 * message store. Incoming messages are read from the store, split into paragraphs, filtered by
 * shouldNotify and passed through chatTransform, which runs the message processor on their text.
 * Outgoing text and image bytes go through the same processor before any network call. A processor
 * failure stops the send. Images take two steps: uploadImage gets a slot, then writeImageMessage
 * puts the bytes at its URL and posts a media message with its key. The store's conversation cache
 * is shared state, read and written under synchronized locks.
 */
package unnamed

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity
import okhttp3.MediaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onSubscription
import se.elnefen.carealot.internal.data.models.profile.UploadResponse

class ChatRepository(
    val conversationApi: ConversationsApi,
    val unauthorizedDoktorApi: MessageSender,
    val reactiveStore: ReactiveStore,
    val messageMapper: ChatMessageMapper,
    val bitmapHelper: BitmapHelper,
    val carealotConfig: CarealotConfig,
    val carealotImpl: CarealotImpl
) {
    /**
     * Only text messages are changed here; every other message comes back as the same object.
     */
    suspend fun chatTransform(sw: Message2): Message2 {
        if (sw is TextMessage) {
            val rk = sw
            // The first argument is true only for messages from this fixed sender id.
            val ga = carealotImpl.messageProcessor.processIncomingText(
                rk.createdBy == "6a44b06b-d740-410b-93d7-f1b4dd5c373a", rk.id, rk.conversationId, rk.text
            )
            val text = when (ga) {
                is Result2.Success -> ga.value
                is Result2.Failure -> null
            }
            // a message whose text could not be processed keeps its text and is flagged
            return if (text != null) {
                sw.copy(text = text)
            } else {
                sw.copy(hasError = true)
            }
        } else {
            return sw
        }
    }

    /**
     * Decides which items transformMessages keeps. Conversation items always stay. Call-state
     * messages stay when the call had no answer, was declined or is idle. Anything else is
     * dropped.
     */
    fun shouldNotify(rc: Timestamped): Boolean {
        if (rc is ConversationItem)
            return true
        if (rc is CallStateChangeMessage) {
            if (rc.isNoAnswer())
                return true
            if (rc.callState is CallState2.DeclinedState || rc.callState is CallState2.Idle)
                return true
        }
        // Connected calls that ended by hangup or error show only when the config flag is on. The
        // reasons are compared by reference.
        if (carealotConfig.showCompletedCallInChat && rc is CallStateChangeMessage) {
            if (rc.callState is CallState2.Connected && (rc.reason === CallOutcome.HANGUP || rc.reason === CallOutcome.ERROR))
                return true
        }
        return false
    }

    /**
     * Paragraphs are split before filtering, so each part is filtered and transformed separately.
     * Store order is kept.
     */
    suspend fun transformMessages(z: Boolean, s: String): List<Message2> {
        val l = mutableListOf<Message2>()
        for (sw in reactiveStore.getMessagesWithTimestamp(s, z)) {
            if (sw !is TextMessage) {
                l.add(sw)
            } else {
                // text messages made of several paragraphs are split into one message per paragraph
                val list = sw.text.split("\n\n")
                // No "\n\n" in the text gives a single part, and the original object is kept.
                if (list.size == 1) {
                    l.add(sw)
                } else {
                    // Every part keeps the original id, creation time and owner, so
                    // "a\n\nb" yields two messages sharing one id. A trailing blank line yields an
                    // empty part.
                    for (m in list.map {
                        val tcreated = sw.created
                        val wconversationId = sw.conversationId
                        val id = sw.id
                        TextMessage(
                            id, tcreated, wconversationId, sw.createdBy, it
                        )
                    }) {
                        l.add(m)
                    }
                }
            }
        }

        // chatTransform can be called inside map because map is inline. Each message is processed
        // in turn, not in parallel.
        return l.filter { shouldNotify(it) }.map { chatTransform(it) }
    }

    /**
     * Asks the server for an upload slot for a file of this mime type: where to put the bytes and
     * the key of the stored file.
     */
    suspend fun uploadImage(conversationId: String, mimeType: String): Result2<UploadResponse> =
        conversationApi.uploadFile(conversationId, mimeType)

    //upload via unauthorized api
    suspend fun uploadImageBot(oz: UploadParams, s: String): Result2<Unit> {
        // Reads the whole file into memory and sends the processed bytes to s with the mime type
        // taken from the path. A processing failure returns a Failure with no cause.
        val mimeType2 = bitmapHelper.getMimeType(oz.path)
        val mediaType2 = mimeType2.toMediaType()
        val originalString1 = oz.path
        val bytes = when (val processed = carealotImpl.messageProcessor.processOutgoingBytes(
            oz.conversationId, File(originalString1).readBytes()
        )) {
            is Result2.Success -> processed.value
            is Result2.Failure -> return Result2.Failure()
        }
        return unauthorizedDoktorApi.send(
            s,
            bytes.toRequestBody(mediaType2)
        )
    }

    //upload, then post to the conversation
    internal suspend fun writeImageMessage(ca: WriteMessageParams): Result2<SendImageResult> {
        // The bytes go to ca.uploadUrl first. Only after that succeeds is the media message posted
        // with the key and aspect ratio. Either failure is returned unchanged. Success carries
        // ca.localId so the caller can match its pending message.
        val mimeType = bitmapHelper.getMimeType(ca.path)
        val originalString = ca.path
        val z1 = mimeType.toMediaType()
        val bis = when (val processed = carealotImpl.messageProcessor.processOutgoingBytes(
            ca.conversationId, File(originalString).readBytes()
        )) {
            is Result2.Success -> processed.value
            is Result2.Failure -> return Result2.Failure()
        }
        val y = bis.toRequestBody(z1)
        val resource = unauthorizedDoktorApi.send(ca.uploadUrl, y)

        when (resource) {
            is Result2.Success -> {
                return when (val ga = conversationApi.sendMediaMessage(
                    ca.conversationId, ca.key, ca.aspectRatio, "image"
                )) {
                    is Result2.Success -> Result2.Success(SendImageResult(ca.localId))
                    is Result2.Failure -> ga
                }
            }
            is Result2.Failure -> return resource
        }
    }

    //send via conversation api
    suspend fun writeTextMessage(fs: ChatRequestParams): Result2<ChatMessageEntity> {
        // Any non-success result from the processor becomes a Failure with no error attached. The
        // processed text, not fs.text, is what gets sent.
        val processed = carealotImpl.messageProcessor.processOutgoingText(fs.conversationId, fs.text)
        if (processed !is Result2.Success) {
            return Result2.Failure()
        }
        return conversationApi.sendMessage(
            fs.conversationId,
            "chat",
            processed.value
        )
    }

    /**
     * Reduces the attachment response to its url and passes failures through as they are.
     */
    suspend fun getAttachmentUrl(s: String, s1: String): Result2<String> =
        when (val ga = conversationApi.getAttachment(s, s1)) {
            is Result2.Success -> Result2.Success(ga.value.url)
            is Result2.Failure -> ga
        }

    /**
     * Sends a seen mark only when the last cached message is newer than the last seen id. For
     * example, last id "42" and lastSeen 40 give i2 = 42, so markMessageSeen(s, 42) is called.
     * With lastSeen 42, i2 becomes -1 and the method returns.
     */
    suspend fun markAllAsRead(s: String) {
        val x = reactiveStore.conversationCache
        val d = x[s]
        val i = d?.messages?.lastOrNull()?.id
        val integer = x.getLastSeenId(s)
        var i2 = i?.toInt()
        if (i2 == null || integer == null || i2 <= integer) {
            i2 = -1
        }
        if (i2 <= 0) {
            return
        }
        when (val ga = conversationApi.markMessageSeen(s, i2)) {
            is Result2.Success -> {
                // The entry is replaced by a copy under the cache lock. If the conversation is no
                // longer in the map, nothing is updated, but the change is still pushed to
                // observers.
                synchronized(x) {
                    val d2 = x.conversations[s]
                    if (d2 != null) {
                        x.conversations[s] = d2.copy(lastSeenId = i2)
                    }
                }
                reactiveStore.pushConversationChange()
            }
            is Result2.Failure -> {
                CommonUtils.logErrorMessage("${ga.error.cause}")
            }
        }
    }

    /**
     * Reports failures through the callback instead of a return value, wrapping them in
     * SendFailure with the local id. On success, the server's message is mapped and applied to the
     * store so observers receive it.
     */
    suspend fun writeTextMessage(fs: ChatRequestParams, function: (Throwable) -> Unit) {
        val text = when (val processed = carealotImpl.messageProcessor.processOutgoingText(fs.conversationId, fs.text)) {
            is Result2.Success -> processed.value
            is Result2.Failure -> {
                function(
                    SendFailure(
                        fs.localId, "Failed sending message ${fs.localId} ", processed.error
                    )
                )
                return
            }
        }
        when (val ga = conversationApi.sendMessage(
            fs.conversationId, "chat", text
        )) {
            is Result2.Success -> reactiveStore.applyMessage(
                messageMapper.toChatMessage(ga.value, fs.conversationId)
            )
            is Result2.Failure -> {
                function(
                    SendFailure(
                        fs.localId, "Failed sending message ${fs.localId} ", ga.error
                    )
                )
            }
        }
    }

    /**
     * The conversation's messages as the store hands them on: first those it already holds (a chat
     * opened again; the store hands on only messages new to it), then, with isInitial, its history
     * fetched once the collector listens, so none of it is dropped.
     */
    fun observeMessages(conversationId: String, isInitial: Boolean): Flow<Message2> =
        reactiveStore.getMessageChannel(conversationId).onSubscription {
            // The cached messages are copied under the store lock, so emitting them happens
            // outside the lock.
            synchronized(reactiveStore) { reactiveStore.conversationCache.getConversation(conversationId)?.messages?.toList() }?.forEach { emit(it) }
            if (isInitial) fetchMessagesForConversation(conversationId)
            // LoadCompleted is emitted even when the fetch failed, because
            // fetchMessagesForConversation only logs errors.
            emit(LoadCompleted(conversationId))
        }

    /**
     * Publishes the fetched history to the store with the flag set to true. Failures are only
     * logged, so callers cannot tell that the load failed.
     */
    suspend fun fetchMessagesForConversation(s: String) {
        when (val ga = conversationApi.getMessages(s)) {
            is Result2.Success -> {
                val list = messageMapper.toMessages(s, ga.value.messages)
                reactiveStore.publishNewMessages(s, list, true)
            }
            is Result2.Failure -> {
                CommonUtils.logErrorMessage("Load conversations: ${ga.error.cause}")
            }
        }
    }
}
