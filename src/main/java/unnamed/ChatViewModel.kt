package unnamed

import android.graphics.BitmapFactory
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * View model of the chat screen (the first chat, not [ChatV2ViewModel]). Its coroutine bodies
 * stand in files of their own.
 */
class ChatViewModel(
    savedStateHandle: SavedStateHandle,
    // The chat's message list, which the screen's adapter shows
    val messages: MessageStore,
    // Sends the answers to the bot's inputs; it adds its local rows to messages
    val chatBotHelper: ChatBotHelper,
    // The chat's messages and uploads on the server
    val chatRepository: ChatRepository,
    // ChatWriteMessageJob reports failed sends to it (closed hours)
    val businessHoursService: BusinessHoursService,
    val analytics: Analytics,
    val carealot: CarealotApi,
    // Resizes, shows and uploads the patient's images
    private val imageUploadUseCase: ImageUploadUseCase,
    // Shows, sends and flags the patient's text messages
    private val sendTextUseCase: SendTextUseCase,
    // The conversation socket, which also carries the patient's typing
    private val socketManager: ConversationSocketManager,
    conversationService: ConversationService,
) : ViewModel() {

    init {
        // The helper adds and flags its local rows in the chat's own list
        chatBotHelper.messages = messages
    }

    // The same store under the name the view model's jobs use
    val chatItemCollection: MessageStore get() = messages

    // From the fragment's arguments; a missing id throws
    val conversationId: String = checkNotNull(savedStateHandle["conversationId"])

    init {
        // The socket follows the opened conversation, also one opened or created after the session's start
        socketManager.subscribe(conversationId)
    }

    // The conversation's queue card and its postpone times
    val chatSession = QueueController(
        conversationId = conversationId,
        conversationService = conversationService,
        messages = messages,
    ) {
    }

    var botState: BotState = BotState.Idle

    // The call and the connection, as starting a call checks them (OpenConversationAction)
    val callStateMachine: CallStateMachine by lazy { ChatKoinContext.get().get() }
    val networkConnectivityChecker: NetworkConnectivityChecker by lazy { ChatKoinContext.get().get() }

    // The SDK's conversations, which the patient's cancel goes to (cancelConversationByPatient)
    val conversationRepository: ConversationRepository by lazy { ChatKoinContext.get().get() }

    // The call bar over the chat: the conversation's staff member, the video call when the patient may start calls,
    // and the cancel while the conversation waits in a queue
    val callTopBarState: StateFlow<CallTopBarState> by lazy {
        val topBar = CallTopBarState.TopBar(videoCallAvailable = carealot.config.canPatientStartCall)
        conversationRepository.observeConversation(conversationId)
            .map { CallTopBarState(topBar.copy(participantName = it.staffProfile?.displayName, participantPhotoUri = it.staffProfile?.avatarUrl?.toUri(), cancelAvailable = it.queueInfo != null)) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), CallTopBarState(topBar))
    }

    // The chat's attachment downloads to the Downloads folder; the screen reports each result
    val state: AttachmentDownloader by lazy { ChatKoinContext.get().get() }

    // True once the conversation's messages have loaded; a failed load sets it back
    var isChatLoaded: Boolean = false

    // Each true asks the screen to show its snackbar once
    val snackbarEvents = Channel<Boolean>()

    // The same events as the screen collects them, each handled once
    val snackbarEventsFlow: Flow<Boolean> = snackbarEvents.receiveAsFlow()

    private val navigationEvents = Channel<ChatNavigationEvent>(Channel.UNLIMITED)

    // What the screen does next, each event handled once
    val errorEventsFlow: Flow<ChatNavigationEvent> = navigationEvents.receiveAsFlow()

    fun navigate(event: ChatNavigationEvent) {
        viewModelScope.launch { navigationEvents.send(event) }
    }

    // Each bot answer is sent in the view model's scope; the helper shows it and flags a failed send
    // The booking request's button opens the booking sheet for its filter, the request its parent
    fun onChatBotReply(reply: ChatReply) {
        if (reply is ChatReply.BookingRequestReply) {
            val request = messages.messages.last { it is BlockMessage && it.filter == reply.filter }
            return navigate(ChatNavigationEvent.NavigateToFilteredConversations(request.id, reply.conversationId, reply.filter))
        }
        viewModelScope.launch { chatBotHelper.handleInput(reply) }
    }

    private val textInputState = MutableStateFlow(TextInputState())

    // The text input as the screen sets it up, the current state first
    val textInputStateFlow: StateFlow<TextInputState> = textInputState.asStateFlow()

    // Whether the screen may raise the keyboard when a bot asks for text
    var keyboardEnabled: Boolean = true

    /**
     * A null placeholder, enabled or bot flag keeps the current one; the message is the text the input
     * shows next (null: none).
     */
    fun updateTextInput(placeholder: String? = null, message: String? = null, enabled: Boolean? = null, isBot: Boolean? = null) {
        textInputState.update {
            it.copy(placeholder = placeholder ?: it.placeholder, text = message, isEnabled = enabled ?: it.isEnabled, isBot = isBot ?: it.isBot)
        }
    }

    // The chat content is on screen, so its input may show
    fun showContent() {
        textInputState.update { it.copy(isChatLoaded = true) }
    }

    private val errorEvents = Channel<ChatError>(Channel.UNLIMITED)

    // The errors the screen shows, each once
    val errors: Flow<ChatError> = errorEvents.receiveAsFlow()

    fun setError(error: Throwable) {
        viewModelScope.launch { errorEvents.send(ChatError(error)) }
    }

    private val loadErrorEvents = Channel<ChatError>(Channel.UNLIMITED)

    // The errors of loading the conversation's messages, each shown once with a retry
    val loadErrors: Flow<ChatError> = loadErrorEvents.receiveAsFlow()

    fun setLoadError(error: Throwable) {
        viewModelScope.launch { loadErrorEvents.send(ChatError(error)) }
    }

    private val attachmentEvents = MutableSharedFlow<File>(extraBufferCapacity = 10)

    // Each file the patient picked and handed on for upload
    val attachments: Flow<File> = attachmentEvents.asSharedFlow()

    private val uploadEnabledEvents = Channel<Boolean>(Channel.UNLIMITED)

    // True when the bot asks for an upload: the screen opens the attachment dialog for it
    val navigationEventsFlow: Flow<Boolean> = uploadEnabledEvents.receiveAsFlow()

    // Asked once the conversation has loaded, and only by the request that is still its newest message, undos and what they
    // undid aside: a chat opened again passes its answered requests too, and a load's rows may come in after their answers
    fun enableUpload(request: ChatMessageState?) {
        if (!isChatLoaded) return
        val messages = chatRepository.reactiveStore.conversationCache.getConversation(conversationId)?.messages.orEmpty()
        val undone = messages.filterIsInstance<UndoMessage>().flatMap { it.undoIdList }
        val newest = messages.lastOrNull { it !is UndoMessage && it.id !in undone }
        viewModelScope.launch { uploadEnabledEvents.send(request != null && newest?.id == request.id) }
    }

    // The conversation's messages fetched again into the chat store
    fun fetchMessages() {
        viewModelScope.launch { chatRepository.fetchMessagesForConversation(conversationId) }
    }

    /**
     * While a bot session runs, leaving asks first (the cancel dialog); it never leaves by itself, so the
     * chat stays open when a staff assignment or a closed state calls it (ObserveChatCollector).
     */
    fun requestClose() {
        if (botState == BotState.Active) {
            viewModelScope.launch { snackbarEvents.send(true) }
        }
    }

    // The patient leaves the queue with the picked reason (the reasons sheet's QueueReasonHandler)
    fun cancelConversation(reason: String) {
        viewModelScope.launch { cancelConversationByPatient(reason) }
    }

    private val sendEvents = Channel<Unit>(Channel.UNLIMITED)

    // One event per message or image handed on for sending; the screen then clears its selection
    val sendEventsFlow: Flow<Unit> = sendEvents.receiveAsFlow()

    fun sendChatMessage(message: String) {
        viewModelScope.launch {
            sendEvents.send(Unit)
            SendTextUseCase.executeWithNewId(sendTextUseCase, conversationId, message, messages)
        }
    }

    companion object {
        // A failed message sent again under its own localId; its row loses the failed flag
        fun sendChatMessage(viewModel: ChatViewModel, message: LocalChatMessage) {
            viewModel.viewModelScope.launch {
                viewModel.sendTextUseCase(viewModel.conversationId, message.localId, message.text, true, viewModel.messages)
            }
        }
    }

    private var lastTypingSent = 0L

    // The staff sees the patient typing; one typing frame per typing event's length (2 s) at most
    fun onUserTyping() {
        val now = System.currentTimeMillis()
        if (now - lastTypingSent < 2000L) return
        lastTypingSent = now
        socketManager.send(
            buildJsonObject {
                put("type", "typing")
                put("conversation_id", conversationId)
            }.toString()
        )
    }

    // A failed upload shows as an error; its row stays flagged in the store. Dispatched, so the send
    // event's clear of the picked images comes after the screen's loop over them
    fun uploadImage(path: File, conversationId: String, messages: MessageStore) {
        viewModelScope.launch(Dispatchers.Main) {
            sendEvents.send(Unit)
            attachmentEvents.emit(path)
            val result = imageUploadUseCase.execute(path, conversationId, messages, false)
            if (result is RequestResult.RequestResultError) setError(result.error)
        }
    }

    /**
     * One image of an answer to the bot's upload request: shown as an upload row, then uploaded;
     * the callback runs when the upload has ended, failed or not. Dispatched, as uploadImage.
     */
    fun uploadBotImage(path: File, conversationId: String, callback: (UploadParams) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            sendEvents.send(Unit)
            attachmentEvents.emit(path)
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path.path, bounds)
            val aspectRatio = if (bounds.outHeight > 0) bounds.outWidth.toFloat() / bounds.outHeight else 1f
            val upload = UploadParams(path.path, conversationId, aspectRatio, path.path)
            messages.addMessage(chatBotHelper.messageMapper.createUploadMessage(0, conversationId, upload.localId, upload))
            chatBotHelper.uploadAttachment(upload)
            callback(upload)
        }
    }

    // The upload answer, with every upload row of the request that did not fail
    fun sendBotMessage(message: ChatReply.UploadInputReply) {
        viewModelScope.launch { chatBotHelper.sendUploadReply(message) }
    }
}
