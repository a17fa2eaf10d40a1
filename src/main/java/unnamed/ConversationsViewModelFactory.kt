package unnamed

/**
 * Builds a new ChatV2ViewModel on every call, resolving each dependency from the scope by class
 * alone. The parameters argument is not used.
 */
object ConversationsViewModelFactory : (Scope2, FactoryArgs) -> ChatV2ViewModel {
    /**
     * Some argument names differ from their types: afterFn takes ConfigStore2, wrapper takes
     * Analytics, and channelHolder2 takes ChannelHolder2. When editing, match arguments by
     * type.
     */
    override fun invoke(scope: Scope2, parameters: FactoryArgs): ChatV2ViewModel = ChatV2ViewModel(
        attachmentUploader = scope.get(clazz = ChatRepository::class),
        callStatusUseCase = scope.get(clazz = CallStatusUseCase::class),
        errorMapper = scope.get(clazz = ErrorMapper::class),
        conversationRepository = scope.get(clazz = ConversationRepository::class),
        callStateMachine = scope.get(clazz = CallStateMachine::class),
        wrapper = scope.get(clazz = Analytics::class),
        channelHolder2 = scope.get(clazz = ChannelHolder2::class),
        afterFn = scope.get(clazz = ConfigStore2::class),
        chatBotHelper = scope.get(clazz = ChatBotHelper::class),
        isTypingRepository = scope.get(clazz = IsTypingRepository::class),
        sessionCache = scope.get(clazz = ConversationSocketManager::class),
        syncHolder = scope.get(clazz = BookingRepository::class),
        attachmentDownloader = scope.get(clazz = AttachmentDownloader::class),
        chatApi = scope.get(clazz = ChatApi::class),
        messageMapper = scope.get(clazz = MessageMapper::class),
        clinicRepository = scope.get(clazz = ClinicRepository::class),
        attachmentWidgetUseCase = scope.get(clazz = AttachmentWidgetUseCase::class),
        feedbackUseCase = scope.get(clazz = FeedbackCommentUseCase::class),
        rateConversationUseCase = scope.get(clazz = RateConversationUseCase::class),
        imageUploadUseCase = scope.get(clazz = ImageUploadUseCase::class),
        photoUploader = scope.get(clazz = PhotoUploader::class),
        addressWidgetUseCase = scope.get(clazz = AddressWidgetUseCase::class),
        sendTextUseCase = scope.get(clazz = SendTextUseCase::class),
        photoFileProvider = scope.get(clazz = PhotoFileProvider::class),
        bookingUseCase = scope.get(clazz = BookingUseCase::class),
        javascriptInterface = scope.get(clazz = ChatJavascriptInterface::class),
        conversationService = scope.get(clazz = ConversationService::class),
        socketClient = scope.get(clazz = SocketClient::class),
        imageStore = scope.get(clazz = ImageStore::class),
        stateHandle = scope.get(clazz = StateHandle::class)
    )
}
