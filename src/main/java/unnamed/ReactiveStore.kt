/*
 * Keeps an in-memory conversation cache in step with incoming server events and republishes the
 * result as Kotlin flows. applyMessage is the central entry point: holding the instance lock, it
 * drops conversation messages whose id is already cached, updates call phase, assignment, state,
 * queue, category or profile in ConversationCache, stores the message, and hands a mapped event to
 * the chat store. For batch updates it then emits on the per-conversation SharedFlow, refreshes
 * conversationsState and emits on messageStream. Account, booking and customer-metadata events go
 * to their repositories on coroutines launched on ioDispatcher. updateConversation seeds a
 * conversation from a full snapshot, derives its queue info, and replays its messages through
 * publishNewMessages, which sorts them and feeds them to applyMessage one at a time.
 */
package unnamed

import java.time.Duration
import java.time.ZonedDateTime
import java.util.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput
import se.elnefen.carealot.internal.data.models.messages.QueueInfoMessage

/**
 * conversationRepository is a Kotlin Lazy, so the repository is only obtained on the first .value
 * access, which happens on a conversation state change or a customer metadata update.
 */
class ReactiveStore internal constructor(
    internal val ioDispatcher: CoroutineDispatcher,
    private val carealotDebugOptionsProvider: SdkSettings,
    private val staffProfileRepository: StaffProfileRepository,
    private val accountRepository: AccountRepository,
    private val bookingRepository: BookingRepository,
    val conversationCache: ConversationCache,
    private val conversationRepository: Lazy<ConversationRepository>,
    private val carealot: CarealotImpl
) : KoinComponent {

    /**
     * Creation time of the last applied call state change, per conversation id.
     */
    private val lastStateChangeTimes = mutableMapOf<String, ZonedDateTime>()

    /**
     * Source for typingDelay's jitter, both its size and its sign.
     */
    private val random = Random()

    /**
     * With replay = 1, a subscriber that joins late still receives the most recent event at once,
     * followed by every later one.
     */
    private val messageChannel = MutableSharedFlow<Timestamped>(replay = 1)

    /**
     * The events put on messageChannel (typing among them), as IsTypingRepository reads them.
     */
    val messageStream: SharedFlow<Timestamped> = messageChannel.asSharedFlow()

    /**
     * Holds a snapshot list of every cached conversation, which pushConversationChange replaces as
     * a whole; observers see an empty list until the first push.
     */
    internal val conversationsState = MutableStateFlow<List<Conversation>>(emptyList())

    /**
     * One flow per conversation id, created on demand by getMessageChannel and guarded by locking
     * on this map. The flows have no replay, so a message emitted before anyone collects is not
     * delivered later.
     */
    val messageFlows = mutableMapOf<String, MutableSharedFlow<Message2>>()


    /**
     * notifyListeners gates the queue resets and applyAssignment, isBatchUpdate gates all flow
     * pushes for conversation messages, insertAtFront prepends instead of appending, and
     * isSpecialEvent stops text-like messages from clearing the queue.
     */
    fun applyMessage(
        message: Timestamped,
        notifyListeners: Boolean = true,
        isBatchUpdate: Boolean = true,
        insertAtFront: Boolean = false,
        isSpecialEvent: Boolean = false
    ) {
        // The whole body holds the instance lock, the same lock @Synchronized takes on
        // updateConversation, so cache changes from the two never interleave; re-entry from
        // updateConversation or from an Undo callback takes the same lock.
        synchronized(this) {
            when (message) {
                is Message2 -> {
                    val existingConversation = message.conversationId.let { conversationId ->
                        conversationCache.getConversation(conversationId)
                    }

                    // A repeated id leaves the function at once, so nothing is stored, transformed
                    // or emitted for it.
                    if (existingConversation != null && existingConversation.messages.any { it.id == message.id }) {
                        return
                    }

                    when (message) {
                        is CallStateChangeMessage -> {
                            // The call phase only moves forward in time, so a late, older state
                            // change is still stored but does not overwrite the phase. The
                            // timestamp is kept per conversation.
                            val lastTime = lastStateChangeTimes[message.conversationId]
                            // Example: with 10:05 stored, an event created at 10:03 does not
                            // change the phase and 10:05 stays stored. Equal times do not
                            // overwrite either, because isBefore is strict.
                            if (lastTime == null || lastTime.isBefore(message.created)) {
                                conversationCache.setCallPhase(message.conversationId, message.callState)
                                lastStateChangeTimes[message.conversationId] = message.created
                            }
                            // The duration runs from the latest earlier Connected state in this
                            // conversation. For example, Connected at 10:00:00 and this event at
                            // 10:02:30 give 150 seconds; with no earlier Connected state,
                            // callDurationInSeconds is not set.
                            if (!message.isNoAnswer()) {
                                val incomingCall =
                                    conversationCache.getConversation(message.conversationId)?.messages
                                        ?.filterIsInstance<CallStateChangeMessage>()
                                        ?.filter { it.callState is CallState2.Connected && it.created < message.created }
                                        ?.lastOrNull()
                                incomingCall?.let {
                                    message.callDurationInSeconds =
                                        Duration.between(it.created, message.created).seconds
                                }
                            }
                            if (notifyListeners) {
                                // Any new call state clears the queue, but only outside an initial
                                // load; see publishNewMessages.
                                conversationCache.setQueue(message.conversationId, null)
                            }
                        }

                        is AssignmentChange -> {
                            // The staff member is looked up only among cached profiles. A null id
                            // or an uncached profile both set the assignment to null.
                            val assignedStaff =
                                message.assignedStaffId?.let { staffProfileRepository.getCachedProfile(it) }
                            assignedStaff?.let {
                                conversationCache.setAssignment(
                                    message.conversationId,
                                    it
                                )
                            } ?: conversationCache.setAssignment(message.conversationId, null)
                            if (notifyListeners) {
                                // Derives the queue from the assignment type; see applyAssignment.
                                applyAssignment(message)
                            }
                        }

                        is ConversationStateChange2 -> {
                            // The archived list is reset on every conversation state change, not
                            // only on close.
                            conversationRepository.value.archivedConversations = null
                            conversationCache.setState(message.conversationId, message.state)

                            if (message.state == ConversationState.CLOSED) {
                                // Replaces the entry with a copy under the cache lock; a
                                // conversation that is not cached is left untouched.
                                synchronized(conversationCache) {
                                    conversationCache.conversations[message.conversationId]?.let {
                                        conversationCache.conversations[message.conversationId] =
                                            it.copy(closedTime = message.created)
                                    }
                                }
                            }

                            // Every state other than OPENED clears the queue when listeners are
                            // notified.
                            if (notifyListeners && message.state != ConversationState.OPENED) {
                                conversationCache.setQueue(message.conversationId, null)
                            }
                        }

                        is TextMessage, is ImageMessage, is AttachmentMessage -> {
                            // The queue is cleared only when the sender is neither the
                            // conversation's current staff profile nor the fixed bot id, and the
                            // event is not a special one such as an Undo.
                            if (notifyListeners && isStaffChangeNeeded(message) && !isSpecialEvent) {
                                conversationCache.setQueue(message.conversationId, null)
                            }
                        }

                        is QueueInfoMessage -> {
                            // The queue is set from the message regardless of notifyListeners.
                            conversationCache.setQueue(message.conversationId, message.input)
                        }

                        is CallStatusMessage -> {
                            synchronized(conversationCache) {
                                conversationCache.conversations[message.conversationId]?.let {
                                    conversationCache.conversations[message.conversationId] =
                                        it.copy(callState = message.status)
                                }
                            }
                        }

                        is CategoryMessage -> {
                            synchronized(conversationCache) {
                                conversationCache.conversations[message.conversationId]?.let {
                                    // A null categoryId keeps the current category.
                                    message.categoryId?.let { category ->
                                        conversationCache.conversations[message.conversationId] =
                                            it.copy(categoryId = category)
                                    }
                                }

                            }
                        }

                        is ConversationCreatedMessage -> {
                            val conversationData = message.data
                            // updateConversation synchronizes on this same instance, which is
                            // already held here, so the call re-enters the lock. With an empty
                            // message list, publishNewMessages then applies nothing.
                            updateConversation(
                                Conversation(
                                    id = conversationData.id,
                                    createdDate = message.created,
                                    state = ConversationState.CREATED,
                                    patientId = conversationData.patientId,
                                    categoryId = conversationData.categoryId,
                                    categoryImageUri = null,
                                    callState = CallState2.Idle,
                                    lastSeenId = 0,
                                    messages = mutableListOf(),
                                    staffProfile = null,
                                    metadata = conversationData.metadata,
                                    customerMetadata = conversationData.customerMetadata
                                ),
                                true
                            )
                        }

                        is ProfileIdMessage -> {
                            conversationCache.setProfile(message.conversationId, message.profileId)
                        }
                    }

                    // Runs after the cache update and before the message is stored, so the
                    // conversation it reads includes this call's state changes but not this
                    // message.
                    processTransformerChatMessage(message)

                    // These three kinds only update the cache and are never kept in the message
                    // list.
                    if (message !is QueueInfoMessage && message !is ConversationCreatedMessage && message !is ProfileIdMessage) {
                        if (insertAtFront) {
                            conversationCache.prepend(message.conversationId, message)
                        } else {
                            conversationCache.append(message.conversationId, message)
                        }
                    }

                    // When isBatchUpdate is false, nothing is emitted here; publishNewMessages
                    // sends one conversation push after its loop, and the message never reaches
                    // messageStream.
                    if (isBatchUpdate) {
                        pushMessage(message)
                        pushConversationChange()
                        notifyMessagesStream(message)
                    }
                }

                is ClientUpdatedMessage -> {
                    updateAccount(message.clientId)
                }

                is ProfileCreatedMessage -> {
                    updateAccount(message.patientId)
                }

                is ProfileUpdatedMessage -> {
                    updateAccount(message.patientId)
                }

                is ProfileDeletedMessage -> {
                    updateAccount(message.patientId)
                }

                is BookingCreatedMessage -> {
                    updateBooking(message.booking)
                }

                is BookingStaffUpdateMessage -> {
                    updateBooking(message.booking)
                }

                is BookingReminderMessage -> {
                    updateBooking(message.booking)
                }

                is BookingCancelledMessage -> {
                    updateBooking(message.booking)
                }

                is BookingRescheduleMessage -> {
                    updateBooking(message.booking)
                }

                is BookingClinicReminderLongBeforeMessage -> {
                    updateBooking(message.booking)
                }

                is BookingReminderLongMessage -> {
                    updateBooking(message.booking)
                }

                is BookingClinicReminderShortMessage -> {
                    updateBooking(message.booking)
                }

                is BookingDoneMessage -> {
                    updateBooking(message.booking)
                }

                is CustomerMetadataUpdateMessage -> {
                    val conversationId = message.conversationId
                    val metadata = message.customerMetaData
                    // The update is launched without waiting, so applyMessage returns before it
                    // runs.
                    CoroutineScope(ioDispatcher).launch {
                        conversationRepository.value.updateCustomerMetadata(conversationId, metadata)
                    }
                }

                else -> Unit
            }
            // Events that are not conversation messages always reach messageStream; conversation
            // messages reach it only through the isBatchUpdate branch above.
            if (message !is Message2) {
                notifyMessagesStream(message)
            }
        }
    }

    // Simulated typing time: word count at the configured words per minute, with a random jitter of up to 150 ms.
    private fun typingDelay(message: Message2?): Long {
        val carealot = carealot
        var delay: Long
        if (message != null && message is TextMessage) {
            val text = message.text.trim()
            val wordCount = whitespaceRegex.split(text, 0).size.toFloat()
            // Example: 30 words at 120 words per minute gives 30 / 120 × 60000 = 15000 ms.
            // Splitting an empty trimmed text yields one empty element, so it counts as one word.
            val baseDelay = (wordCount / carealot.typingSettings.wordsPerMinute * 60000L).toLong()
            val jitter = random.nextInt(150)
            // nextInt(150) yields 0 to 149, so the delay moves by at most 149 ms either way before
            // the minimum is applied.
            delay = baseDelay + jitter * (if (random.nextBoolean()) 1 else -1)
            if (delay <= carealot.typingSettings.minimumDelay) {
                delay = carealot.typingSettings.minimumDelay
            }
        } else {
            // A null or non-text message always waits the configured minimum.
            delay = carealot.typingSettings.minimumDelay
        }
        return delay
    }

    // The fixed id is the sender id of the bot.
    internal fun isAutoReply(message: Message2): Boolean {
        // All three conditions must hold; a bot message with delay disabled is not an auto reply.
        return message is DelayedMessage && message.delayEnabled && message.createdBy == "6a44b06b-d740-410b-93d7-f1b4dd5c373a"
    }

    /**
     * Matches runs of whitespace, so several spaces or newlines between words count as a single
     * separator.
     */
    private val whitespaceRegex = """\s+""".toRegex()

    // Text messages made of several paragraphs are emitted as one message per paragraph.
    internal suspend fun splitParagraphs(collector: FlowCollector<Message2>, messages: ArrayList<Message2>) {
        for (message in messages) {
            if (message is TextMessage) {
                // Splits on exactly two newlines: "a\n\n\nb" gives "a" and "\nb". Every part keeps
                // the original id, created time, conversation and sender.
                val paragraphs = message.text.split("\n\n")
                // A single-paragraph text is emitted as the original instance, not as a copy.
                if (paragraphs.size != 1) {
                    val parts = paragraphs
                        .map {
                            TextMessage(
                                text = it,
                                id = message.id,
                                created = message.created,
                                conversationId = message.conversationId,
                                createdBy = message.createdBy
                            )
                        }
                    for (part in parts) {
                        collector.emit(part)
                    }
                } else {
                    collector.emit(message)
                }
            } else {
                collector.emit(message)
            }
        }
    }

    fun publishNewMessages(conversationId: String, newMessages: List<Message2>, isBatchUpdate: Boolean) {
        // True when the list is empty or the conversation already has cached messages. It is false
        // for the first load into a missing or empty conversation, so replaying history does not
        // reset queues or reapply assignments. It is computed once and shared by the whole batch.
        val notifyListeners = if (newMessages.isNotEmpty()) {
            synchronized(conversationCache) {
                conversationCache.conversations[conversationId]?.messages?.isNotEmpty() ?: false
            }
        } else {
            true
        }


        // SortKeyComparator2 decides the order in which side effects such as call phase and
        // assignment are applied.
        for (message in newMessages.sortedWith(SortKeyComparator2<Message2>())) {
            applyMessage(message, notifyListeners, isBatchUpdate)
        }
        // Without batch updates, one conversation push covers all the messages applied above.
        if (!isBatchUpdate) {
            pushConversationChange()
        }
    }

    @Synchronized
    fun updateConversation(conversation: Conversation, isBatchUpdate: Boolean) {
        // The conversation is cached without its messages; they are added back one at a time
        // through publishNewMessages at the end, so each goes through the id check and side
        // effects in applyMessage.
        conversationCache.setConversation(conversation.copy(messages = mutableListOf()))
        val metadata = conversation.metadata
        // isUpcomingBooking is cleared only when both region and premiumHealth are present.
        if (metadata?.region != null && metadata.premiumHealth != null) {
            val conversationId = conversation.id
            val updatedMetadata = metadata.copy(isUpcomingBooking = null)
            synchronized(conversationCache) {
                conversationCache.conversations[conversationId]?.let {
                    conversationCache.conversations[conversationId] = it.copy(metadata = updatedMetadata)
                }
            }
        }


        val existingQueue = conversation.queueInfo

        // An existing queue is kept, taking postponedUntil from the latest AssignmentChange with
        // no staff when that change has the same queueName and isPassed() is true, and null
        // otherwise. With no such change the queue stays as it is.
        val updatedQueue = if (existingQueue != null) {
            val latestAssignment = conversation.messages
                .filterIsInstance<AssignmentChange>()
                .sortedWith(SortKeyComparator2<AssignmentChange>())
                .lastOrNull { it.assignedStaffId == null }

            latestAssignment
                ?.let {
                    existingQueue.copy(
                        postponedUntil = if (existingQueue.queueName == it.queueName
                            && it.isPassed()
                        ) {
                            it.postponedUntil
                        } else {
                            null
                        }
                    )
                }
                ?: existingQueue
        } else {
            // Without a queue, the earliest AssignmentChange in sort order decides whether a
            // position-0 queue is created.
            val orderedMessages = conversation.messages.sortedWith(SortKeyComparator2<Message2>())
            val assignment = orderedMessages
                .filterIsInstance<AssignmentChange>()
                .firstOrNull()

            if (assignment != null && assignment.isPassed()) {
                // The sublist starts at the assignment itself and runs to the last message.
                val trailingMessages = orderedMessages.subList(
                    orderedMessages.indexOf(assignment),
                    orderedMessages.size
                )
                // A text, image or attachment from a new non-bot sender, or any call state change,
                // means no queue is created.
                val hasRespondedOrCalled = trailingMessages.any {
                    (it is TextMessage ||
                            it is ImageMessage ||
                            it is AttachmentMessage) && isStaffChangeNeeded(it)
                } || trailingMessages.any { it is CallStateChangeMessage }
                if (!hasRespondedOrCalled) QueueInfoInput(
                    queuePosition = 0,
                    assignedStaffId = assignment.assignedStaffId,
                    postponedUntil = assignment.postponedUntil
                ) else null
            } else {
                null
            }
        }
        // A null updatedQueue clears any queue on the cached entry.
        synchronized(conversationCache) {
            conversationCache.conversations[conversation.id]?.let {
                conversationCache.conversations[conversation.id] =
                    it.copy(queueInfo = updatedQueue)
            }
        }

        // The conversation-level change is pushed before the messages are replayed.
        pushConversationChange()
        publishNewMessages(conversation.id, conversation.messages, isBatchUpdate)
    }

    /**
     * STAFF always clears the queue. BOT with no staff id either keeps the queue and updates
     * postponedUntil, or replaces it with a position-0 queue for a different queueName, or creates
     * one when none exists and isPassed() is true; BOT with a staff id does nothing. UNASSIGNED
     * creates a queue with the staff id when isPassed() is true and clears it otherwise.
     */
    private fun applyAssignment(message: AssignmentChange) {
        with(conversationCache) {
            val conversationId = message.conversationId
            when (message.type) {
                AssignmentState.STAFF -> setQueue(conversationId, null)

                AssignmentState.BOT -> if (message.assignedStaffId == null) {
                    val existingQueue = getConversation(conversationId)?.queueInfo

                    if (existingQueue != null) {
                        val updatedQueue = if (message.queueName != existingQueue.queueName) {
                            QueueInfoInput(
                                queuePosition = 0,
                                queueName = message.queueName,
                                postponedUntil = if (message.isPassed()) message.postponedUntil else null
                            )
                        } else {
                            existingQueue.copy(
                                postponedUntil = if (message.isPassed()) message.postponedUntil else null
                            )
                        }
                        setQueue(conversationId, updatedQueue)
                    } else if (message.isPassed()) {
                        setQueue(
                            conversationId,
                            QueueInfoInput(queuePosition = 0, postponedUntil = message.postponedUntil)
                        )
                    }
                }

                AssignmentState.UNASSIGNED -> if (message.isPassed()) {
                    setQueue(
                        conversationId,
                        QueueInfoInput(
                            queuePosition = 0,
                            assignedStaffId = message.assignedStaffId,
                            postponedUntil = message.postponedUntil
                        )
                    )
                } else {
                    setQueue(conversationId, null)
                }
            }
        }
    }

    internal fun notifyMessagesStream(message: Timestamped) {
        // Each call launches its own coroutine, so the dispatcher decides the order in which
        // events from separate calls are emitted.
        CoroutineScope(ioDispatcher)
            .launch {
                messageChannel.emit(message)
            }
    }


    fun updateBooking(booking: Booking) {
        // The booking update is launched without waiting for it to finish.
        CoroutineScope(ioDispatcher).launch {
            bookingRepository.updateBooking(booking)
        }
    }

    /**
     * disableDelay() is called on the instances held in the cache, not on copies, because sorting only
     * copies the list.
     */
    fun getMessagesWithTimestamp(conversationId: String, keepAutoReplies: Boolean): ArrayList<Message2> {
        // The result is the sorted messages followed by a system ConversationInfoMessage with id
        // 0. That entry takes the first message's time, or the current time when there are no
        // messages, so the list always has at least one element.
        val conversation = conversationCache.getConversation(conversationId)
        val messages =
            if (conversation != null && conversation.messages.isNotEmpty()) {
                val orderedMessages = conversation.messages
                    .sortedWith(SortKeyComparator2<Message2>())
                orderedMessages.forEach { message ->
                    if (message is DelayedMessage && !keepAutoReplies) {
                        message.disableDelay()
                    }
                }
                ArrayList(orderedMessages)
            } else {
                ArrayList()
            }

        val timestamp = if (messages.isNotEmpty()) {
            messages.first().created
        } else {
            ZonedDateTime.now()
        }
        messages.add(ConversationInfoMessage(0, conversationId, "System", timestamp, false))
        return messages
    }

    /**
     * True when the sender differs from the current staff profile id and is not the fixed bot id
     * used by isAutoReply. With no cached conversation or staff profile, the comparison is against
     * null.
     */
    fun isStaffChangeNeeded(message: Message2): Boolean {
        val isNewStaff = message.createdBy != conversationCache.getConversation(message.conversationId)?.staffProfile?.id
        return isNewStaff &&
                message.createdBy != "6a44b06b-d740-410b-93d7-f1b4dd5c373a"
    }


    /**
     * Returns the flow already registered for the id, or creates and registers a new one.
     */
    fun getMessageChannel(conversationId: String): MutableSharedFlow<Message2> {
        synchronized(messageFlows) {
            return messageFlows[conversationId] ?: MutableSharedFlow<Message2>().also {
                synchronized(messageFlows) {
                    messageFlows[conversationId] = it
                }
            }
        }
    }

    fun processTransformerChatMessage(message: Message2) {

        val cached = conversationCache.getConversation(message.conversationId)
        // Transformation is skipped when the conversation is not cached.
        val existingConversation = cached?.let { ChatStateMapper.toCarealotConversation(it) }
        val transformedEvent: ConversationEvent2? = when (message) {
            is TextMessage -> CarealotTextMessage(
                id = message.id,
                conversationId = message.conversationId,
                createdBy = message.createdBy,
                text = message.text,
                created = message.created
            )

            is ChoiceInputMessage -> ChoiceInputMessage2(
                id = message.id,
                created = message.created,
                conversationId = message.conversationId,
                createdBy = message.createdBy,
                choices = message.list.map { choice ->
                    CarealotChoiceInput(
                        text = choice.title,
                        id = choice.key,
                        onSelect = { choice }
                    )
                }
            )

            is NumericMessage -> ConversationEvent2.Numeric(
                id = message.id,
                value = message.value,
                conversationId = message.conversationId,
                createdBy = message.createdBy,
                text = message.text,
                created = message.created
            )

            is PlaceholderMessage -> LoadingIndicatorMessage(message.id, message.created, message.conversationId, message.createdBy)
            is AssignmentChange -> ConversationEvent2.Assignment(
                id = message.id,
                created = message.created,
                conversationId = message.conversationId,
                createdBy = message.createdBy,
                assignedStaffId = message.assignedStaffId,
                assignedTo = message.type,
                queueName = message.queueName,
                postponedUntil = message.postponedUntil
            )

            is EmptyMessage -> CarealotStatusChange(message.id, message.created, message.conversationId, message.createdBy, "", null)
            is QueueInfoMessage -> {
                val queueInfo = message.input
                ConversationEvent2.Queue(
                    created = message.created,
                    conversationId = message.conversationId,
                    createdBy = message.createdBy,
                    queue = queueInfo
                )
            }

            is ConversationStateChange2 -> ConversationStateChange(
                id = message.id,
                state = message.state,
                conversationId = message.conversationId,
                createdBy = message.createdBy,
                created = message.created
            )

            else -> null
        }

        // Only message kinds mapped above, and only cached conversations, reach the chat store;
        // the processing runs on a launched coroutine after applyMessage returns.
        if (existingConversation != null && transformedEvent != null) {
            CoroutineScope(ioDispatcher).launch {
                carealot.chatStore.process(transformedEvent, existingConversation) { messages ->
                    for (output in messages) {
                        if (output is TransformerOutput.Reply) {
                            throw NullPointerException()
                        }
                        if (output is TransformerOutput.Undo) {
                            // The Undo is applied from the coroutine, so it waits for the instance
                            // lock. It is prepended, treated as a special event so it does not
                            // clear the queue, and pushed with the default notify and batch flags.
                            applyMessage(
                                UndoMessage(
                                    conversationId = message.conversationId,
                                    createdBy = message.createdBy,
                                    undoIdList = listOf(0),
                                    created = ZonedDateTime.now(),
                                    id = IdGenerator.counter.incrementAndGet()
                                ),
                                insertAtFront = true,
                                isSpecialEvent = true
                            )
                        }
                    }
                }
            }
        }
    }

    fun pushConversationChange() {
        CoroutineScope(ioDispatcher).launch {
            // Each conversation is copied with its own ArrayList of messages, so later appends to
            // the cache do not change the published snapshot; the message objects themselves are
            // shared.
            val conversations = conversationCache.all().map { original ->
                original.copy(messages = ArrayList(original.messages))
            }
            // StateFlow does not re-emit a value equal to the current one.
            conversationsState.value = conversations.toList()
        }
    }

    /**
     * The conversation with this id as each pushed state holds it; states without it emit nothing.
     */
    fun observeConversation(id: String): Flow<Conversation> =
        conversationsState.mapNotNull { conversations -> conversations.find { it.id == id } }

    fun pushMessage(message: Message2) {
        synchronized(messageFlows) {
            // The launch happens under the map lock, but the emit runs later in the coroutine,
            // where getMessageChannel locks the map again.
            CoroutineScope(ioDispatcher).launch {
                getMessageChannel(message.conversationId)
                    .emit(message)
            }
        }
    }

    fun updateAccount(clientId: String) {
        CoroutineScope(ioDispatcher).launch {
            val clientAccount = accountRepository.accountFlow.value
            // The match is case-sensitive; with no current account the comparison is false and
            // only the log line runs.
            if (clientAccount?.id.equals(clientId, false)) {
                // collect() with no action runs the refresh flow to completion and discards its
                // values.
                accountRepository.observeAccount(true).collect()
            } else {
                CommonUtils.logErrorMessage("Received a client.updated message with a client ID that doesn't match")
            }
        }
    }

}
