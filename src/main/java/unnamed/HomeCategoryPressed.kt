/*
 * An event for a conversation created from a home category press, passing its three values as an
 * attribute map to NamedAttributes and comparing instances by those values.
 */
package unnamed

internal class HomeCategoryPressed(
    val categoryId: Int,
    val conversationId: String?,
    val categoryName: String?
) : NamedAttributes(
    "home.category_pressed.conversation_created",
    mapOf(
        "category_id" to categoryId,
        "conversation_id" to conversationId,
        "category_name" to categoryName
    )

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeCategoryPressed) return false

        if (categoryId != other.categoryId) return false
        if (conversationId != other.conversationId) return false
        if (categoryName != other.categoryName) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31, a null string counting as 0, so objects equal under
     * equals hash alike.
     */
    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeCategoryPressed(categoryId=$categoryId, conversationId=$conversationId, categoryName=$categoryName)"
    }
}
