/*
 * Sealed event hierarchy with five data-class cases: four carry a conversation id and one carries
 * an integer category id.
 */
package se.elnefen.main

/**
 * Because the class is sealed, a when over MainEvent can cover every case without an else branch.
 */
sealed class MainEvent {
  data class NavigateBackFromCall(val conversationId: String) : MainEvent()
  data class NavigateBackFromPremiumCall(val conversationId: String) : MainEvent()
  data class OnChatCloseRequested(val categoryId: Int) : MainEvent()
  data class OnPositiveRatingClick(val conversationId: String) : MainEvent()
  data class OnConversationNotificationClicked(val conversationId: String) : MainEvent()
}
