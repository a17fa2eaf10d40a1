/*
 * Describes a chat input offering choice options, with delay state and a fixed view type value of
 * 9.
 */
package unnamed

import java.time.ZonedDateTime

import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

data class ViewChoiceInput(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    val isDelayed: Boolean,
    val inputOptions: List<ChoiceInput>
) : BookingItem {

    /**
     * The value is constant for every instance and is not among the data class constructor
     * properties.
     */
    override val viewType: Int = 9
}
