package unnamed

import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.webkit.ValueCallback
import java.io.File
import java.io.IOException
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import se.elnefen.carealot.internal.data.models.ProfileEntity
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput
import se.elnefen.carealot.internal.data.models.StaffProfile

internal class ChatV2ViewModel(
    internal val chatRepository: ChatRepository,
    private val accountRepository: AccountRepository,
    private val errorMessageFactory: ErrorMapper,
    internal val conversationRepository: ConversationRepository,
    private val callStateMachine: CallStateMachine,
    private val analytics: Analytics,
    // Helpers
    private val typingHelper: IsTypingRepository,
    private val networkConnectivityChecker: NetworkConnectivityChecker,
    private val chatBotHelper: ChatBotHelper,
    private val isTypingRepository: IsTypingRepository,
    val eventStreamRepo: ConversationSocketManager,
    private val bookingRepository: BookingRepository,
    private val attachmentHelper: AttachmentDownloader,
    val carealot: CarealotApi,
    messageMapper: ChatMessageMapper,
    // Use cases
    private val addressWidgetUseCase: ChatBotHelper,
    private val attachmentWidgetUseCase: AttachmentWidgetUseCase,
    internal val feedbackCommentUseCase: FeedbackCommentUseCase,
    private val rateConversationUseCase: RateConversationUseCase,
    val imageUploadUseCase: ImageUploadUseCase,
    private val botImageUploadUseCase: ImageUploadUseCase,
    internal val bookingUseCase: BookingRepository,
    private val sendTextUseCase: SendTextUseCase,
    private val photoFileHelper: PhotoFileManager,
    private val notificationIdHelper: NotificationIdHelper,
    private val carealotJavascriptInterface: CarealotJavascriptInterface,
    conversationService: ConversationService,
    socketClient: SocketClient,
    val chatItemCollection: MessageStore,
    savedStateHandle: SavedStateHandle
) : ViewModel(), MessageListener3 {

    // Navigation Channel
    private val _navigationEvents = EventChannel<NavigationEvent7>()
    val navigationEvents = _navigationEvents.flow

    // Values from the saved state handle
    val conversationId: String = checkNotNull(savedStateHandle["conversationId"])

    internal val closeWhenBooked: Boolean = savedStateHandle["closeWhenBooked"] ?: false

    // The non-null assertion throws if the argument is absent, whereas closeWhenBooked falls back
    // to false.
    internal val isNewConversation: Boolean = savedStateHandle["isNewConversation"]!!

    val uiState = MutableStateFlow(
        ChatScreenState(
            true,
            ChatScreenState.ChatMessagesCollection(ZonedDateTime.now(), emptyList(), false),
            ChatScreenState.ChatInputState(false, false),
            ChatScreenState.LocalImagesInputState(emptyList()),
            ChatScreenState.BotTextInputState(false, "", ""),
            ChatScreenState.StaffTextInputState(false),
            ChatScreenState.ActionMenuState(false, false),
            ChatScreenState.ToolbarState("", Uri.EMPTY),
            ChatScreenState.CarealotErrorState(false, ""),
            ChatScreenState.Dialogs(DialogState.Gone, DialogState.Gone, DialogState.Gone, false),
            ChatScreenState.BottomSheetDialog(false, ChatScreenState.ImageUploadState.ShowConversationCancel),
            null
        )
    )
    val uiStateFlow: StateFlow<ChatScreenState> = uiState.asStateFlow()

    val messageStore: MessageStore get() = chatItemCollection

    init {
        // Initializers run in declaration order, so the helper has the store before the later init
        // block launches anything.
        chatBotHelper.messages = chatItemCollection
        // The store's changes redraw the list (onItemInserted and the others below)
        chatItemCollection.listener = this
    }

    var botSession: BotState = BotState.Idle

    // The conversation's state as last observed; a closed conversation shows no staff typing
    var queueStatus: ConversationState? = null

    fun showTyping() = setTyping(true)

    fun hideTyping() = setTyping(false)

    private fun setTyping(typing: Boolean) {
        uiState.update { it.copy(messagesCollection = it.messagesCollection.copy(showTyping = typing)) }
    }
    private var photoFile: File? = null

    private var pendingUpload: UploadParams? = null
    // The file to save once the storage permission is granted
    private var pendingSave: ChatEvent2.SaveFilePermissionCalled? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    internal var staffProfiles: List<StaffProfile> = emptyList()

    internal val queueController: QueueController = QueueController(
        conversationId = conversationId,
        conversationService = conversationService,
        messages = chatItemCollection
    ) {
    }

    private val botConversation = BotConversation(object : BotInputListener {
        override fun onTextInputRequested(defaultText: String, placeholder: String, enabled: Boolean) {
            // Showing text input hides both media buttons, and onInputOptionsChanged hides text
            // input, so the two modes replace each other.
            uiState.update {
                it.copy(
                    inputState = it.inputState.copy(isTextInputVisible = true),
                    botTextInputState = ChatScreenState.BotTextInputState(enabled, defaultText, placeholder),
                    mediaButtons = ChatScreenState.MediaButtons(false, false)
                )
            }
        }

        override fun onTypingFinished() {
            uiState.update {
                it.copy(messagesCollection = it.messagesCollection.copy(showTyping = false))
            }
        }

        override fun onInputOptionsChanged(showAttachment: Boolean, showCamera: Boolean, showGallery: Boolean) {
            uiState.update {
                it.copy(
                    inputState = it.inputState.copy(isTextInputVisible = false),
                    attachmentButton = ChatScreenState.AttachmentButton(showAttachment),
                    mediaButtons = ChatScreenState.MediaButtons(showCamera, showGallery)
                )
            }
        }
    })

    internal fun navigate(event: NavigationEvent7) {
        // Emitting in a coroutine lets non-suspending callers trigger navigation.
        viewModelScope.launch {
            _navigationEvents.send(event)
        }
    }
    // The conversation with its staff profiles, as loading the conversation takes it (ConversationDataCollector, BookingInfoUpdater)
    private val conversationData = combine(
        conversationRepository.staffProfileRepository.profilesState,
        conversationRepository.observeConversation(conversationId),
        ::ChatStartupData
    )

    // The signed-in account's id, as the chat's preferences hold it: the patient's own messages are told from the staff's by it
    private val userId: String by lazy { ChatKoinContext.get().get<SdkPreferences>().getPreferences().getString("userId", null) ?: "" }

    private var historyLoaded = false

    /**
     * The opened conversation: its queue, then, once, its earlier messages into the store (a new
     * conversation without queue info has none), and the conversation's later messages as they come.
     * The top bar takes the conversation's title and picture, those of its category, each time.
     */
    internal suspend fun initWithConversation(conversation: Conversation, isNewConversation: Boolean) {
        queueController.updateWith(conversation)
        uiState.update { it.copy(toolbarState = it.toolbarState.copy(title = conversation.categoryName ?: "", imageUri = conversation.categoryImageUri ?: Uri.EMPTY)) }
        if (historyLoaded) return
        historyLoaded = true
        chatRepository.observeMessages(conversation.id, !(conversation.queueInfo == null && isNewConversation)).collect { message ->
            when (message) {
                is LoadCompleted -> updateMessages()
                is UndoMessage -> chatItemCollection.undoMessages(message.undoIdList)
                // The conversation's state and assignment come with the observed conversation
                is ConversationStateChange2, is AssignmentChange, is RedirectMessage -> Unit
                else -> chatBotHelper.messageMapper.toDomainMessage(userId, message, queueController.state.queueInfo?.queueName)
                    .takeUnless(chatItemCollection::isAlreadyPresent)?.let(chatItemCollection::addMessage)
            }
        }
    }

    private fun postMessage(event: ChatEvent) {
        viewModelScope.launch {
            carealot.dispatchEvent(event)
        }
    }
    internal fun showError(throwable: Throwable) {
        uiState.update {
            // The error is mapped inside the update lambda, so a retried update maps it again.
            val error = errorMessageFactory.map(throwable).toDialogData()
            it.copy(dialogs = it.dialogs.copy(errorDialogData = DialogState.Visible(error)))
        }
    }

    // Each flow gets its own launch because collect suspends until its flow completes. Sharing one
    // coroutine would leave later collectors never started.
    init {
        viewModelScope.launch {
            _navigationEvents.send(NavigationEvent7.Refresh)
        }
        viewModelScope.launch {
            conversationRepository.staffProfileRepository.profilesState.collect { profiles ->
                staffProfiles = profiles
            }
        }

        viewModelScope.launch {
            socketClient.connect(true)
        }

        // Start listening to typing state for the bubble
        viewModelScope.launch {
            typingHelper.typingStates(conversationId)
                .collect(TypingStateCollector(this@ChatV2ViewModel))

        }
        viewModelScope.launch {
            networkConnectivityChecker.connectivityState
                .collect(ConnectivityCollector(this@ChatV2ViewModel))

        }

        viewModelScope.launch {
            eventStreamRepo.subscribe(conversationId)
        }
        viewModelScope.launch {
            isTypingRepository.observe(conversationId).collect { isTyping -> }
        }
        viewModelScope.launch {
            conversationRepository.observeConversation(conversationId).collect { queueStatus = it.state }
        }

        viewModelScope.launch { carealot.getState().collect(LoginStateCollector(this@ChatV2ViewModel)) }
        viewModelScope.launch {
            // Checked once at launch, so a later change to the flag does not switch branches.
            // combine emits only after both flows have emitted at least once.
            if (FeatureFlags.get(FeatureFlags.booking) as Boolean) {
                combine(
                    conversationData,
                    bookingRepository.bookings
                ) { data, bookings ->
                    uiState.update { it.copy(actionMenuState = it.actionMenuState.copy(cancelConversation = data.conversation.queueInfo != null)) }
                    BookingInfoUpdater(this@ChatV2ViewModel)(data, bookings)
                }.collect()
            } else {
                // A conversation waiting in the queue can be cancelled from the top bar
                conversationData.collect { data ->
                    uiState.update { it.copy(actionMenuState = it.actionMenuState.copy(cancelConversation = data.conversation.queueInfo != null)) }
                    ConversationDataCollector<ChatStartupData>(this@ChatV2ViewModel).emit(data)
                }
            }
        }
    }

    private fun requestCloseChat() {
        // Only bot conversations ask for confirmation. Any other type closes at once.
        if (botConversation.conversationType == AssignmentState.BOT) {
            uiState.update {
                it.copy(
                    dialogs = it.dialogs.copy(
                        conversationCancelDialog = DialogState.Visible(
                            PatientDialogData(
                                title = UiText.ResourceText(2131951839),
                                description = UiText.ResourceText(2131951838),
                                positiveButtonText = UiText.ResourceText(2131951836),
                                negativeButtonText = UiText.ResourceText(2131951837)
                            )
                        )
                    )
                )
            }
        } else {
            viewModelScope.launch { closeConversation() }
        }
    }

    // The system photo picker exists from API 33, or on API 30+ with SDK extension 2
    private fun isPhotoPickerAvailable(): Boolean {
        if (carealot.config.isPhotoPickerEnabled) {
            val sdk = Build.VERSION.SDK_INT
            // && binds tighter than ||, so SdkExtensions is only queried when the SDK is between
            // 30 and 32. That class exists only from API 30.
            if (sdk >= 33 || sdk >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                return true
            }
        }
        return false
    }

    internal fun startCall() {
        // Checked first, so going offline neither ends a call nor records CallStarted.
        if (networkConnectivityChecker.connectivityStatus() == ConnectivityStatus.NotConnected) {
            showError(IOException())
        } else if (callStateMachine.isCallActive() && callStateMachine.currentState.conversationId != conversationId) {
            viewModelScope.launch { callStateMachine.endCall() }
        } else {
            analytics.track(ChatTrackingEvent.CallStarted)
            val intent = carealot.callIntent
            navigate(
                NavigationEvent7.NavigateToCall(
                    CallData2(!callStateMachine.isCallActive(), false, conversationId),
                    intent
                )
            )
        }
    }

    private fun refreshBookings() {
        viewModelScope.launch { bookingUseCase.refreshBookingsList() }
    }

    private suspend fun closeConversation() {
        when (val result = conversationRepository.abandonConversation(conversationId)) {
            is Result2.Success -> analytics.track(
                ChatTrackingEvent.ConversationClosed(
                    botConversation.flowId,
                    botConversation.flowName,
                    botConversation.stepName,
                    null,
                    "in bot"
                )
            )
            is Result2.Failure -> showError(result.error)
        }
        // Posted whether closing succeeded or failed.
        postMessage(ChatEvent.OnChatCloseRequested(ConversationEvent.ConversationCancelled(conversationId, botConversation.flowId)))
    }

    // Looks in the cached account first, then in a freshly fetched one
    private suspend fun findProfile(profileId: String): ProfileEntity? {
        accountRepository.accountFlow.value?.profiles
            ?.firstOrNull { it.id == profileId }
            ?.let { return it }
        // fetchAccount(true) is read for its first emission only. A fetch error, or a profile
        // missing from both accounts, gives null.
        val account = when (val result = accountRepository.observeAccount(true).first()) {
            is Result2.Failure -> null
            is Result2.Success -> result.value
        }
        return account?.profiles?.firstOrNull { it.id == profileId }
    }

    private fun onChoiceSelected(index: Int, value: String) {
        viewModelScope.launch {
            chatBotHelper.handleChoiceInput(
                ChatReply.ChoiceInputReply(conversationId, choiceInput = ChoiceInput(value, value, null), parentId = index, created = ZonedDateTime.now())
            )
        }
    }

    private fun handleInput(input: ChatReply) {
        viewModelScope.launch { addressWidgetUseCase.handleInput(input) }
    }

    // A start event is ignored while inactive, any other event while active
    private fun onBotEvent(event: BotEvent) {
        val isStart = event is BotEvent.Start
        if (isStart && botSession == BotState.Inactive) return
        // Idle lets every event through. A start while already active is forwarded again, and a
        // non-start while inactive passes and stays inactive. Only onBotSessionEnded returns the
        // session to Idle.
        if (!isStart && botSession == BotState.Active) return
        // The state is set before the helper coroutine launches, so a second event arriving
        // straight after sees the new state.
        botSession = if (isStart) BotState.Active else BotState.Inactive
        viewModelScope.launch { chatBotHelper.onBotEvent(event) }
    }

    private fun onItemClicked(item: ChatItem) {
        // first throws NoSuchElementException if the clicked item is no longer among the visible
        // messages.
        val message = chatItemCollection.visibleMessages.first { it.id == (item as ChatMessageState).id }
        viewModelScope.launch { chatBotHelper.handleClick(conversationId, message) }
    }

    private fun sendMessage(text: String) {
        viewModelScope.launch {
            SendTextUseCase.executeWithNewId(sendTextUseCase, conversationId, text, chatItemCollection)
        }
    }

    private fun sendText(text: String, localId: String) {
        viewModelScope.launch {
            sendTextUseCase(conversationId, localId, text, false, chatItemCollection)
        }
    }

    // Sends a pending text again under its own local id, so its bubble is reused
    fun sendText(message: LocalChatMessage) {
        viewModelScope.launch {
            sendTextUseCase(conversationId, message.localId, message.text, true, chatItemCollection)
        }
    }

    // Uploads a pending image again; a failure shows the error dialog
    fun launchRetry(message: LocalImageMessage, useCase: ImageUploadUseCase = imageUploadUseCase) {
        viewModelScope.launch {
            val result = useCase.execute(File(message.path), conversationId, chatItemCollection, true)
            if (result is RequestResult.RequestResultError) showError(result.error)
        }
    }

    private fun sendTimedMessage(time: ZonedDateTime) {
        viewModelScope.launch {
            chatRepository.conversationApi.postponeConversation(conversationId, time.toString())
        }
    }

    override fun onItemInserted(id: Int) {
        updateMessages()
    }

    override fun onDataChanged() {
        botSession = BotState.Idle
        updateMessages()
    }

    fun updateMessages() {
        viewModelScope.launch {
            uiState.update {
                // update may run this lambda again if the state changes concurrently, so the store
                // can be read and mapped more than once per call. Once mapped, the list shows in
                // place of the loading indicator.
                it.copy(
                    isLoading = false,
                    messagesCollection = it.messagesCollection.copy(
                        messages = chatItemCollection.visibleMessages.toChatItems(
                            conversationId,
                            staffProfiles,
                            carealot.config,
                            chatItemCollection
                        )
                    )
                )
            }
        }
    }

    private fun showCallPermissionDialog(dialog: DialogState) {
        uiState.update { it.copy(dialogs = it.dialogs.copy(callPermissionDialog = dialog)) }
    }

    private fun showBottomSheet(isExpanded: Boolean, type: ChatScreenState.ImageUploadState) {
        uiState.update { it.copy(bottomSheetDialog = ChatScreenState.BottomSheetDialog(isExpanded, type)) }
    }

    fun onUnused() {
        // This clears the store's pending local rows. The view model's own pendingUpload field is
        // left as it is.
        chatItemCollection.pendingLocal.clear()
    }

    override fun onItemRemoved(id: Int, label: String?) {
        updateMessages()
    }

    override fun onItemChanged(id: Int, value: Boolean) {
        updateMessages()
    }

    override fun onItemReplaced(id: Int, newMessage: ChatMessageState) {
        updateMessages()
    }

    // A thumb on the rating: the rating shows at once and is sent; a failed send shows the error
    // dialog, a sent thumb up tells the app (which may ask for the store review)
    private fun rateConversation(ratingId: Int, isPositive: Boolean) {
        viewModelScope.launch {
            val result = rateConversationUseCase.execute(chatItemCollection, ratingId, isPositive, conversationId, UUID.randomUUID().toString())
            if (result is RateResult.Failure) showError(result.error)
            else if (isPositive) positiveRatingPostAction()
        }
    }

    fun performAction(action: ChatEvent2) {
        // Cancelling a queued conversation: the cancel sheet, then its reasons, then the chosen
        // reason cancels it
        when (action) {
            ChatEvent2.CancelConversationClicked -> return showBottomSheet(true, ChatScreenState.ImageUploadState.ShowConversationCancel)
            ChatEvent2.CancelConversationAgreeClicked -> return showBottomSheet(true, ChatScreenState.ImageUploadState.ShowConversationCancelReason)
            ChatEvent2.DismissBottomSheetDialogClicked -> return showBottomSheet(false, uiState.value.bottomSheetDialog.type)
            is ChatEvent2.CancelConversationReasonClicked -> {
                showBottomSheet(false, ChatScreenState.ImageUploadState.ShowConversationCancel)
                viewModelScope.launch { cancelConversationByPatient(this@ChatV2ViewModel, action.event.name) }
                return
            }
            // A rating's comment is sent with the rating; a failed send shows the error dialog
            is ChatEvent2.FeedbackComment -> {
                viewModelScope.launch { FeedbackCommentSender(this@ChatV2ViewModel, action.ratingId, action.comment).sendFeedbackComment() }
                return
            }
            // The call needs its permissions first: the screen asks for them, and a grant goes on to startCall
            ChatEvent2.CallButtonClicked -> return navigate(NavigationEvent7.RequestCallPermissions)
            // The screen asks for the storage permission; the grant saves the file
            is ChatEvent2.SaveFilePermissionCalled -> {
                pendingSave = action
                return
            }
            // The file's key gives its address on the server (the attachment's URL), which is saved
            ChatEvent2.SaveFilePermissionGranted -> {
                pendingSave?.let { save ->
                    viewModelScope.launch {
                        when (val url = attachmentWidgetUseCase.execute(save.urlValue, save.fileName, conversationId)) {
                            is UrlResolveResult.SuccessUrlResolve -> attachmentHelper.downloadPDF(url.urlValue, url.fileName)
                            is UrlResolveResult.Error -> showError(url.error)
                        }
                    }
                }
                pendingSave = null
                return
            }
            // A copied text goes to the clipboard (the screen), as the first chat copies it
            is ChatEvent2.CopyClick -> {
                analytics.track(ChatTrackingEvent.CopyClick)
                return navigate(NavigationEvent7.TextCopied(UiText.ResourceText(R.string.chat_text_copied), action.text))
            }
            // A link in a message goes to the app, as the first chat's links do
            is ChatEvent2.LinkClick -> return postMessage(ChatEvent.OnUrlClicked(action.url, ChatLink.ChatMessageLink(conversationId)))
            // An image opens the gallery of the conversation's images on that image, as the first chat's images do
            is ChatEvent2.ImageClicked -> return navigate(NavigationEvent7.NavigateToImageGallery(chatItemCollection.images(), action.url))
            // A time picked on the queue card postpones the conversation to it
            is ChatEvent2.SendPostponedTimes -> action.postponedUntil?.let { return sendTimedMessage(it) }
            // The queue card's postpone button fetches the times to pick from into the card
            ChatEvent2.FetchPostponedTimes -> {
                viewModelScope.launch { PostponedTimesFetcher(this@ChatV2ViewModel).fetchPostponedTimes() }
                return
            }
            // A prescription question opens the search for it; the picked medicine answers it
            is ChatEvent2.PrescriptionSearch -> return navigate(NavigationEvent7.NavigateToPrescriptionSearch(action.widgetId))
            // An image's undo takes back the bot's upload answer, as the other rows' undo does
            is ChatEvent2.UndoImageClicked -> {
                viewModelScope.launch { chatBotHelper.perform(conversationId, ChatEvent2.ChatBotUndoClick(action.parentId)) }
                return
            }
            // A failed upload's sheet: its retry uploads the image again, its close hides it
            is ChatEvent2.OpenImageUploadFailedDialog -> return showBottomSheet(true, ChatScreenState.ImageUploadState.ImageUploadFailed(action.message))
            is ChatEvent2.OpenBotImageUploadFailedDialog -> return showBottomSheet(true, ChatScreenState.ImageUploadState.BotImageUploadFailed(action.message))
            ChatEvent2.LocalImageUploadClick -> {
                val type = uiState.value.bottomSheetDialog.type
                val failed = (type as? ChatScreenState.ImageUploadState.ImageUploadFailed)?.message
                    ?: (type as? ChatScreenState.ImageUploadState.BotImageUploadFailed)?.message
                if (failed != null) {
                    showBottomSheet(false, type)
                    val useCase = if (type is ChatScreenState.ImageUploadState.BotImageUploadFailed) botImageUploadUseCase else imageUploadUseCase
                    chatItemCollection.messages.filterIsInstance<LocalImageMessage>()
                        .firstOrNull { it.path == failed.imageData.path }?.let { launchRetry(it, useCase) }
                    return
                }
            }
            is ChatEvent2.DeleteFailedImageUploadClick -> {
                chatItemCollection.removeLocalImage(action.localId)
                return updateMessages()
            }
            // Sent again: a failed text under its own local id, any other row as the bot's click on it (the first chat's resend)
            is ChatEvent2.MessageClicked -> {
                val visible = chatItemCollection.visibleMessages
                val row = when (val message = action.message) {
                    is ChatMessage.PatientMessage -> visible.firstOrNull { it.id == message.parentId }
                    is ChatMessage.ChoiceMessage -> visible.firstOrNull { it.id == message.parentId }
                    is ChatMessage.MultipleChoiceMessage -> visible.firstOrNull { it.id == message.parentId }
                    is ChatMessage.PrescriptionMessage -> visible.firstOrNull { it.id == message.parentId }
                    is ChatMessage.ProfileMessage -> visible.firstOrNull { it.id == message.parentId }
                    is ChatMessage.AddressMessage -> visible.firstOrNull { (it as? SelectableItem)?.localId == message.localId }
                    else -> null
                } ?: return
                if (row is LocalChatMessage && row.sendingFailed) sendText(row) else viewModelScope.launch { chatBotHelper.handleClick(conversationId, row) }
                return
            }
            // The in-app dialog that asks to allow the call: allow goes on to the permissions' request, deny closes it
            ChatEvent2.ShowCallPermissionsDialog -> return showCallPermissionDialog(DialogState.Visible(callPermissionDialogData()))
            ChatEvent2.UserPressedAllowOnCallPermissionDialog -> {
                showCallPermissionDialog(DialogState.Gone)
                return navigate(NavigationEvent7.OpenCallPermissions)
            }
            ChatEvent2.UserPressedDenyOnCallPermissionDialog -> return showCallPermissionDialog(DialogState.Gone)
            is ChatEvent2.FeedbackPositiveClick -> return rateConversation(action.ratingId, true)
            is ChatEvent2.FeedbackNegativeClick -> return rateConversation(action.ratingId, false)
            // The address widget: edit opens the address sheet, confirm answers with the account's stored address
            is ChatEvent2.AddressWidgetClick -> return when (val click = action.action) {
                is AddressClickEvent.EditAddress -> navigate(NavigationEvent7.NavigateToAddressSheet(conversationId, click.parentId))
                is AddressClickEvent.ConfirmAddress -> viewModelScope.launch {
                    val address = carealot.observeAccount().first()?.address ?: return@launch
                    handleInput(ChatReply.AddressReply(conversationId, click.parentId, address.careOf, address.address, address.zip, address.city, address.regionCode))
                }.let { }
            }
            else -> Unit
        }
        viewModelScope.launch { chatBotHelper.perform(conversationId, action) }
    }
}

// Why the call needs the camera and the microphone, as the call screen asks for them
private fun callPermissionDialogData() = PatientDialogData(
    UiText.ResourceText(R.string.call_permissions_title), UiText.ResourceText(R.string.call_permissions_msg),
    positiveButtonText = UiText.ResourceText(R.string.call_permissions_positive),
    negativeButtonText = UiText.ResourceText(R.string.call_permissions_negative),
)

// The dialog contents as the chat's dialog state holds them
private fun CommonDialogData.toDialogData(): PatientDialogData =
    PatientDialogData(title, description, icon, positiveButtonText, negativeButtonText, overrideThemeResId)

/**
 * The store's rows as the chat v2 state lists them. Only the rows whose kind ChatMessage has so far
 * are listed: texts, the booking, the server's and local images, the staff's calls, the bot's choice and
 * medicine questions and the queue card.
 */
@Suppress("UNUSED_PARAMETER")
private fun List<ChatMessageState>.toChatItems(
    conversationId: String,
    staffProfiles: List<StaffProfile>,
    config: CarealotConfig,
    store: MessageStore,
): List<ChatMessage> = mapNotNull { row ->
    when (row) {
        // A text: the patient's own (view type 2), else the staff's, with the staff's name, picture or initials
        is ServerRating -> if (row.viewType == 2) {
            ChatMessage.PatientMessage(row.id, UiText.PlainText(row.text), row.created, false, false, false, BubblePosition.NOT_IN_GROUP, false)
        } else {
            val staff = staffProfiles.firstOrNull { it.id == row.createdBy }
            ChatMessage.StaffMessage(
                row.text, row.created, staff?.displayName.orEmpty(), staff?.title, staff?.avatarUrl,
                staff?.let { JsonNetHelpers.initials(it) }.orEmpty(), isUnassignedStaff(config, staff), BubblePosition.NOT_IN_GROUP, false,
            )
        }
        // An image of the server: the patient's own (view type 2) on the right, as the first chat's image rows
        is ServerImageMessage -> ChatMessage.ImageMessage(
            imageData = ChatImageData(row.attachmentKey, row.conversationId, null, null, row.created),
            aspectRatio = row.aspectRatio,
            groupInfo = BubblePosition.NOT_IN_GROUP,
            isRightAlign = row.viewType == 2,
            showUploadFailed = false,
            showBotUploadFailed = false,
            isShowUndo = false,
            isUndoFailed = false,
            errorText = UiText.PlainText.EMPTY,
        )
        // The conversation's booking, in place of the first day label
        is BookingInfoModel -> row.toBookingMessage(config, staffProfiles)
        // The patient's own image: its upload key once it has one, flagged when the upload failed
        is LocalImageMessage -> ChatMessage.ImageMessage(
            imageData = ChatImageData(row.attachmentKey, row.conversationId, row.path, row.downloadUrl, row.created),
            aspectRatio = row.aspectRatio,
            groupInfo = BubblePosition.NOT_IN_GROUP,
            isRightAlign = true,
            showUploadFailed = row.sendingFailed,
            showBotUploadFailed = false,
            isShowUndo = false,
            isUndoFailed = false,
            errorText = UiText.ResourceText(R.string.failure),
        )
        // A call of the staff: ended by a hang-up or an error it took place, else it was missed; a
        // call still going on has no row
        is ViewCallStatusMessage -> {
            val staff = staffProfiles.firstOrNull { it.id == row.createdBy }
            val name = staff?.displayName.orEmpty()
            val initials = staff?.let { JsonNetHelpers.initials(it) }.orEmpty()
            val showInitials = isUnassignedStaff(config, staff)
            when {
                row.viewType == 23 -> ChatMessage.CompletedCallStateMessage(name, staff?.avatarUrl, initials, showInitials, row.created, BubblePosition.NOT_IN_GROUP, row.callDurationSeconds)
                row.callState == CallState2.Idle -> ChatMessage.MissedCallStateMessage(name, staff?.avatarUrl, initials, showInitials, row.created, BubblePosition.NOT_IN_GROUP)
                else -> null
            }
        }
        // The bot's choice question with its options, and the option picked once it is answered
        is ChoiceReply2 -> ChatMessage.ChoiceMessage(
            parentId = row.id,
            isSelected = row.choiceInput != null,
            selectedOption = row.choiceInput?.title.orEmpty(),
            inputOptions = row.inputOptions.map { UiChoiceInput(it.title, it.key, row.id, it.customCallback) },
            isShowUndo = false,
            isUndoFailed = row.undoFailed,
            isShowSendingFailed = row.sendingFailed,
            created = row.created,
        )
        // The queue card, in the state the queue is in
        is QueueInfoModel -> buildQueueState(row, config, staffProfiles)
        // The bot's medicine question, and the medicine picked once it is answered
        is PrescriptionWidgetModel -> ChatMessage.PrescriptionMessage(
            row.id, row.medicine != null, UiText.PlainText(row.medicine?.name.orEmpty()), false, row.undoFailed, row.created,
        )
        else -> null
    }
}
