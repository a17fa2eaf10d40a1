/*
 * Carries a chat message's text with its conversation and local ids.
 */
package unnamed

data class ChatRequestParams(val text: String, val conversationId: String, val localId: String)
