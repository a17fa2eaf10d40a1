/*
 * A locally created text message tied to a parent id and shown as view type 11; its send-failure
 * and date flags are mutable.
 */
package unnamed

import java.time.ZonedDateTime

data class LocalTextBoxMessage(
    val parentId: Int,
    val text: String,
    override val localId: String,
    override val conversationId: String,
    override var sendingFailed: Boolean = false,
    override val created: ZonedDateTime,
    override val createdBy: String = "",
    override var isDateShown: Boolean = false
): SelectableItem() {
    override val viewType: Int = 11
}
