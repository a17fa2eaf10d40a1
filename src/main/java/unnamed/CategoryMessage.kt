/*
 * A conversation message record that may also carry a category id.
 */
package unnamed

import java.time.ZonedDateTime

data class CategoryMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val categoryId: Int?,
) : Message2
