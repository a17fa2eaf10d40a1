/*
 * Supplies a Koin definition lambda that builds ChatV2ViewModel by resolving each of its thirty
 * constructor arguments from the given scope.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new ChatV2ViewModel on every call, each dependency resolved from the scope by the type
 * the view model takes (its SavedStateHandle too). The parameters argument is not used.
 */
internal object ConversationsViewModelFactory : (Scope, ParametersHolder) -> ChatV2ViewModel {
    /**
     * Arguments are resolved eagerly, in the listed order, so the scope needs a definition for
     * every type. If any one is missing, Koin's get throws and no view model is built. Adding a
     * constructor parameter means registering a matching definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatV2ViewModel = ChatV2ViewModel(
        chatRepository = scope.get(),
        accountRepository = scope.get(),
        errorMessageFactory = scope.get(),
        conversationRepository = scope.get(),
        callStateMachine = scope.get(),
        analytics = scope.get(),
        typingHelper = scope.get(),
        networkConnectivityChecker = scope.get(),
        chatBotHelper = scope.get(),
        isTypingRepository = scope.get(),
        eventStreamRepo = scope.get(),
        bookingRepository = scope.get(),
        attachmentHelper = scope.get(),
        carealot = scope.get(),
        messageMapper = scope.get(),
        addressWidgetUseCase = scope.get(),
        attachmentWidgetUseCase = scope.get(),
        feedbackCommentUseCase = scope.get(),
        rateConversationUseCase = scope.get(),
        imageUploadUseCase = scope.get(),
        botImageUploadUseCase = scope.get(),
        bookingUseCase = scope.get(),
        sendTextUseCase = scope.get(),
        photoFileHelper = scope.get(),
        notificationIdHelper = scope.get(),
        carealotJavascriptInterface = scope.get(),
        conversationService = scope.get(),
        socketClient = scope.get(),
        chatItemCollection = scope.get(),
        savedStateHandle = scope.get()
    )
}
