/*
 * Carries message text and ids as a SelectableItem with viewType fixed at 2; sendingFailed and
 * isDateShown are vars that can change after creation.
 */
package unnamed

import java.time.ZonedDateTime

data class LocalChatMessage(
    val text: String,
    override val localId: String,
    override val conversationId: String,
    override var sendingFailed: Boolean = false,
    override val created: ZonedDateTime,
    override val createdBy: String = "",
    override var isDateShown: Boolean = false,
) : SelectableItem() {
    override val viewType: Int = 2
}
