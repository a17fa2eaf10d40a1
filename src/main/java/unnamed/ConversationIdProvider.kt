/*
 * Supplies the saved "conversationId" string, throwing when it is absent.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

class ConversationIdProvider(private val savedStateHandle: SavedStateHandle) : () -> String {
    override fun invoke() = savedStateHandle.get<String>("conversationId")!!
}
