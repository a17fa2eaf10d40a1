/*
 * Turns incoming chat events into messages in a store and into UI state for a chat screen.
 * initWithConversation fills the conversation fields and updates the header. While the handler is
 * still INITIAL, it also replays the fetched history through handleMessage and then marks the
 * handler READY. handleMessage decides whether an event becomes a visible message, passes it to
 * addMessage (which inserts day headers and reacts to booking items), and then applies side
 * effects for each event type. Fields such as queueStatus and assignedStaffType carry state from
 * one event to the next, and updateView turns them into input and button states on the
 * ViewCallbacks.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import se.elnefen.carealot.internal.data.models.StaffProfile
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput

/**
 * The listener supplies the message store, the owning view model and the view updates. The other
 * collaborators come from Koin through inject delegates.
 */
class ChatMessageHandler(private val chatMessageHandlerListener: ViewCallbacks) : KoinComponent {

    /**
     * Returns null until initWithConversation has set queueInfo, or when the conversation has
     * none.
     */
    fun getQueueId(): String? = queueInfo?.queueName

    suspend fun handleMessage(event: ChatEvent) {
        sendJob?.cancel()
        sendJob = CoroutineScope(mainDispatcher).launch {
        }

        // Decides whether the event is also shown as a message in the chat
        val showAsMessage = when (event) {
            is QueueStatusEvent -> when (event.status) {
                // A BOOKED status is always shown. OPENED is shown only when the previous status
                // was BOOKED, because queueStatus is updated only after this check.
                ConversationState.BOOKED -> true
                ConversationState.OPENED -> queueStatus == ConversationState.BOOKED
                else -> false
            }

            is MessageEvent -> {
                val sender = event.sender
                val senderId = event.senderId
                // A message event is shown only when it comes from neither the user nor the system
                // and its senderId matches a known staff profile. For example, senderId "s1" with
                // no profile whose id is "s1" gives false.
                sender !is MessageSender.Self && sender !is MessageSender.System && senderId != null &&
                    staffProfiles.profiles.toList().map { StaffProfile.from(it) }
                        .firstOrNull { it.id == senderId } != null
            }

            is SessionStartedEvent, is AssignmentEvent, is SyncEvent, is OpenUrlEvent, is UndoEvent -> false
            else -> true
        }

        if (showAsMessage) {
            val message = messageMapper.toMessage(userId, event, staffId)
            if (message is ServerRating || message is OutgoingMessage || message is UploadMessage) {
                val store = chatMessageHandlerListener.store
                // While the store still holds queued messages, an outgoing-type message with
                // status 2 joins that queue instead of being added straight away.
                if (store.queuedMessages.isNotEmpty() && message.status == 2) {
                    store.queue(message)
                } else {
                    addMessage(message)
                }
            } else {
                addMessage(message)
            }
        }

        when (event) {
            is SessionStartedEvent -> chatMessageHandlerListener.owner.queueController.apply {
                // The queue is started here only if updateView has already set timesSet. Setting
                // autoShowQueue lets later updateView calls start it instead.
                if (!isSending && timesSet) {
                    startShowQueue()
                }
                autoShowQueue = true
            }

            is AssignmentEvent -> {
                assignedStaffType = event.assignmentType
                when (assignedStaffType) {
                    AssignmentState.BOT -> {
                        val newStaffId = event.staffId
                        // A system notice is added only when the bot's staff id is present and
                        // differs from the current staffId.
                        if (newStaffId != null && newStaffId != staffId) {
                            chatMessageHandlerListener.store.add(
                                SystemMessage(UiText.ResourceText(2131951802), event.staffName, event.timestamp)
                            )
                        }
                        chatMessageHandlerListener.store.setInputEnabled(true)
                    }

                    // Input is disabled whenever a human or no one is assigned.
                    AssignmentState.STAFF, AssignmentState.UNASSIGNED ->
                        chatMessageHandlerListener.store.setInputEnabled(false)
                }
                updateView(assignedStaffType, queueStatus)
            }

            is QueueStatusEvent -> {
                when (event.status) {
                    ConversationState.BOOKED -> dispatchAction(ChatAction.Booked)
                    // OPENED after CLOSED means the conversation is being reopened. Any other
                    // OPENED transition reports the current queue position.
                    ConversationState.OPENED -> if (queueStatus == ConversationState.CLOSED) {
                        chatMessageHandlerListener.store.reopen()
                        dispatchAction(ChatAction.Reopened)
                    } else {
                        dispatchAction(ChatAction.Queued(queuePosition))
                    }

                    ConversationState.CLOSED -> {
                        chatMessageHandlerListener.store.setInputEnabled(false)
                        chatMessageHandlerListener.owner.sendEvent(
                            ChatScreenEvent.Close(CloseReason.Closed(conversationId, queuePosition))
                        )
                    }

                    else -> Unit
                }
                // The status is stored only after the branches above, so they compare against the
                // previous status.
                queueStatus = event.status
                updateView(assignedStaffType, queueStatus)
            }

            is SyncEvent -> event.id?.let { syncRepository.sync(it) }

            is UndoEvent -> {
                val store = chatMessageHandlerListener.store
                store.undo(event.undoIdList)
                // After an undo in bot mode, the booking prompt is rebuilt from the message now at
                // the end. A note from the undone events is passed along, or an empty string when
                // none was undone.
                if (assignedStaffType == AssignmentState.BOT) {
                    val lastMessage = store.lastMessage()
                    if (lastMessage is BookingItem) {
                        val undoneEvents = messageHistory.filter { historyEvent ->
                            event.undoIdList.any { it == historyEvent.id }
                        }
                        val note = undoneEvents.filterIsInstance<NoteEvent>().firstOrNull()?.note ?: ""
                        if (lastMessage !is ServerRating) chatMessageHandlerListener.hide()
                        updateView(assignedStaffType, queueStatus, lastMessage, note)
                    }
                }
            }

            is OpenUrlEvent -> chatMessageHandlerListener.owner.uiState.update {
                it.copy(urlAction = ChatUiState.UrlAction(event.url))
            }

            else -> Unit
        }
    }

    /**
     * Can be called again for the same handler. Later calls refresh the fields and the header but
     * skip loading the history.
     */
    suspend fun initWithConversation(conversation: Conversation, isNewConversation: Boolean) {
        conversationId = conversation.id
        // Stays an empty string when there is no metadata, so any incoming bot staff id counts as
        // new.
        staffId = conversation.metadata?.staffId ?: ""
        queuePosition = conversation.queuePosition
        val title = conversation.title
        conversationTitle = title
        assignedStaffType = conversation.staffProfile?.type ?: AssignmentState.UNASSIGNED
        queueInfo = conversation.queueInfo
        messageHistory = conversation.events

        val viewModel = chatMessageHandlerListener.owner
        viewModel.queueController.onConversation(conversation)
        viewModel.uiState.update {
            it.copy(
                header = it.header.copy(
                    title = title ?: "",
                    imageUri = conversation.imageUri ?: Uri.EMPTY
                )
            )
        }

        // Only the first initialisation gets past this point, because chatState moves from INITIAL
        // to READY below.
        if (chatState != ConversationState.INITIAL) return

        // A new conversation without queue info has no history to load
        val skipHistory = queueInfo == null && isNewConversation
        if (!skipHistory) {
            // Replayed events still add messages. However, dispatchAction drops their actions,
            // because chatState is not yet READY.
            chatRepository.fetchMessages(true, conversation.id).forEach { handleMessage(it) }
        }
        // Launched without waiting, so chatState becomes READY before onHistoryLoaded runs.
        viewModel.viewModelScope.launch { viewModel.onHistoryLoaded(skipHistory) }
        chatState = ConversationState.READY
    }

    private val chatRepository: ChatRepository by inject()
    private val syncRepository: SyncRepository by inject()
    private val staffProfiles: StaffProfileStore by inject()
    private val messageMapper: MessageMapper by inject()
    private val actionDispatcher: ChatActionDispatcher by inject()
    private val userPermissions: CarealotConfig by inject()
    private val mainDispatcher: CoroutineDispatcher by inject(named("MAIN_DISPATCHER"))

    /**
     * Goes from INITIAL to READY only, inside initWithConversation.
     */
    private var chatState: ConversationState = ConversationState.INITIAL
    var queueStatus: ConversationState = ConversationState.OPENED
    private var assignedStaffType: AssignmentState = AssignmentState.UNASSIGNED
    private var staffId: String = ""

    var queueInfo: QueueInfoInput? = null
    var queuePosition = 0

    var conversationTitle: String? = null
    private var messageHistory: List<ChatEvent> = emptyList()
    /**
     * Read once, when the handler is constructed. It falls back to an empty string when no userId
     * is stored.
     */
    private val userId: String =
        inject<UserPreferences>().value.preferences.getString("userId", null) ?: ""
    private var conversationId: String = ""

    /**
     * Holds the timestamp of the message that produced the most recent day header.
     */
    private var lastMessageDate: ZonedDateTime? = null
    private var sendJob: Job? = null

    fun addMessage(message: ChatMessageState) {
        // Duplicates are dropped before any header or view update happens.
        if (chatMessageHandlerListener.store.isAlreadyPresent(message)) return
        if (message is BaseMessage) {
            // A header is added whenever the day changes. Messages at 09:00 and 17:00 on one day
            // share a header, and one the next morning gets a new one. The first message always
            // gets a header, because lastMessageDate starts null.
            if (message.timestamp.truncatedTo(ChronoUnit.DAYS) != lastMessageDate?.truncatedTo(ChronoUnit.DAYS)) {
                lastMessageDate = message.timestamp
                chatMessageHandlerListener.store.add(
                    DayHeader(
                        DateFormatUtils.toDateLabel(message.timestamp), conversationId, message.timestamp.truncatedTo(ChronoUnit.DAYS)
                    )
                )
            }
        }
        // A booking item hides the view unless the bot is assigned and the item is a ServerRating.
        // Either way, it refreshes the view state with that item.
        if (message is BookingItem) {
            if (assignedStaffType == AssignmentState.BOT) {
                if (message !is ServerRating) chatMessageHandlerListener.hide()
                updateView(assignedStaffType, queueStatus, message)
            } else {
                chatMessageHandlerListener.hide()
                updateView(assignedStaffType, queueStatus, message)
            }
        }
        // The message is added after its day header, so the header comes first in the store.
        chatMessageHandlerListener.store.add(message)
    }

    fun dispatchAction(action: ChatAction) {
        // Actions are dropped until history loading has finished.
        if (chatState === ConversationState.READY) {
            actionDispatcher.dispatch(action)
        }
    }

    private fun updateView(
        assignmentState: AssignmentState,
        queue: ConversationState,
        item: BookingItem? = null,
        note: String = ""
    ) {
        // A BOOKED queue overrides the assignment and turns all three flags off.
        if (queue == ConversationState.BOOKED) {
            chatMessageHandlerListener.updateState(false, false, false)
            return
        }
        when (assignmentState) {
            // The bot shows text only for a HiddenMessage item. Any other case clears the text.
            AssignmentState.BOT -> if (item is HiddenMessage) {
                chatMessageHandlerListener.showText(note, item.text ?: "", true)
            } else {
                chatMessageHandlerListener.showText("", "", false)
            }

            AssignmentState.STAFF -> {
                chatMessageHandlerListener.owner.queueController.apply {
                    if (!isSending && autoShowQueue) {
                        startShowQueue()
                    }
                    // Marks that the view state has been set at least once, which a later
                    // SessionStartedEvent checks before starting the queue.
                    timesSet = true
                }
                when {
                    // A special component turns the first flag off. An assigned staff member turns
                    // on the first and third. Otherwise the first flag is on, the second follows
                    // the permission config, and the third is off.
                    item != null && ChatHelpers2.isSpecialComponent(item) -> chatMessageHandlerListener.updateState(false, false, true)
                    queueInfo?.assignedStaffId != null -> chatMessageHandlerListener.updateState(true, false, true)
                    else -> chatMessageHandlerListener.updateState(true, userPermissions.isPostponedTimeEditable, false)
                }
            }

            AssignmentState.UNASSIGNED -> {
                chatMessageHandlerListener.owner.queueController.apply {
                    if (!isSending && autoShowQueue) {
                        startShowQueue()
                    }
                    timesSet = true
                }
                // When no one is assigned, the first flag depends on whether the patient may start
                // a call.
                chatMessageHandlerListener.updateState(userPermissions.canPatientStartCall, false, true)
            }
        }
    }
}
