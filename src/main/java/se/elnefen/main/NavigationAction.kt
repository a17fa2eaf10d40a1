/*
 * Lists the one-time navigation destinations that the main view model emits. The four class
 * variants carry the conversation id to open or return from. The object variants carry no data.
 */
package se.elnefen.main

sealed class NavigationAction {
    data object NavigateToListingWall : NavigationAction()
    data object NavigateToInAppReview : NavigationAction()
    data class NavigateToPremiumChat(
        val conversationId: String,
    ) : NavigationAction()
    data class NavigateToChat(
        val conversationId: String,
    ) : NavigationAction()
    data class NavigateBackFromCall(
        val conversationId: String,
    ) : NavigationAction()
    data class NavigateBackFromPremiumCall(
        val conversationId: String,
    ) : NavigationAction()
    data object NavigateBackFromChat : NavigationAction()
    data object NavigateToAssessmentFinishDialog : NavigationAction()
}
