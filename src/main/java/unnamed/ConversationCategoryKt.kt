/*
 * Reads premium flags from category and conversation JSON metadata and uses them to pick or filter
 * categories.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import se.elnefen.metadata.conversation.DoktorCustomerMetadata
import se.elnefen.premium.service.CategoryMetadata

/**
 * Encodes the object to a JSON string and decodes that string as DoktorCustomerMetadata. A null
 * object yields false.
 */
fun decodeCustomerFlag(json: Json, obj: JsonObject?): Boolean {
    return obj?.let {
        json.decodeFromString(
            DoktorCustomerMetadata.serializer(),
            json.encodeToString(JsonObject.serializer(), it)
        ).isPremiumHealth
    } ?: false
}

/**
 * Missing metadata falls back to a default CategoryMetadata.
 */
internal fun CarealotCategory.categoryMetadata(json: Json): CategoryMetadata {
    return metadata?.let {
        json.decodeFromJsonElement(
            CategoryMetadata.serializer(),
            it
        )
    } ?: CategoryMetadata()
}

/**
 * Returns the first category with both premiumHealth and premiumAssessment set, or null for a null
 * list or when nothing matches.
 */
fun List<CarealotCategory>?.findActive(json: Json): CarealotCategory? {
    return this?.find { category ->
        val metadata = category.categoryMetadata(json)
        val customerMetadata = metadata.conversationCategoryMetadata
        customerMetadata.premiumHealth && customerMetadata.premiumAssessment
    }
}

/**
 * A null list gives an empty list.
 */
fun List<CarealotCategory>?.filterVisible(json: Json): List<CarealotCategory> {
    return this?.filter {
        val metadata = it.categoryMetadata(json)
        val customerMetadata = metadata.conversationCategoryMetadata
        customerMetadata.premiumHealth
    } ?: listOf()
}

fun CarealotConversation.hasCustomerFlag(json: Json): Boolean {
    return decodeCustomerFlag(json, customerMetadata)
}
