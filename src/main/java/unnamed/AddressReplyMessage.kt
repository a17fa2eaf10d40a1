/*
 * Carries an address reply as a conversation item: the Message2 fields plus parentId, street
 * address, zip, region, city and a nullable careOf.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.util.Region

data class AddressReplyMessage(override val created: ZonedDateTime, override val conversationId: String, override val createdBy: String, override val id: Int, val parentId: Int, val address: String, val zip: String, val region: Region, val city: String, val careOf: String?) : Message2, ConversationItem
