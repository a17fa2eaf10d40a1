/*
 * Asks the conversation API to cancel the view model's current conversation with the given id,
 * navigating with Done on success and only logging on failure.
 */
package unnamed

internal suspend fun cancelConversationByPatient(viewConversationModel: ChatV2ViewModel, id: String) {
    when (val response = viewConversationModel.conversationRepository.conversationApi.cancelConversation(
            viewConversationModel.conversationId, id
        )) {
        is Result2.Success -> {
            CommonUtils.logDebug("cancel successful")
            viewConversationModel.navigate(NavigationEvent7.Done)
        }
        is Result2.Failure -> CommonUtils.logDebug("cancel failed")
    }
}
