/*
 * Closed set of states a conversation flow can reach: a listing wall, an error dialog, or creating
 * the conversation with optional metadata.
 */
package unnamed

import kotlinx.serialization.json.JsonObject

sealed class ConversationState2 {
    data class ListingWallRequired(val category: ListingCategory) : ConversationState2() {
        /**
         * Log text uses the label RequireListingWall, not the class name.
         */
        override fun toString(): String = "RequireListingWall(category=$category)"
    }

    data class ErrorState(val error: DialogData2) : ConversationState2() {
        override fun toString(): String = "Error(error=$error)"
    }

    data class CreateConversation(val category: ListingCategory, val overrideMetadata: JsonObject?) :
        ConversationState2()
}
