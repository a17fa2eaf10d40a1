/*
 * Holds the flags and search text for a conversation category as serializable fields whose JSON
 * keys are set by SerialName. Every field has a default, so a missing key decodes to false or to
 * an empty string.
 */
package se.elnefen.premium.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ConversationCategoryMetadata(
    @SerialName("internal")
    val internal: Boolean = false,
    @SerialName("premium_health")
    val premiumHealth: Boolean = false,
    @SerialName("premium_assessment")
    val premiumAssessment: Boolean = false,
    @SerialName("translations")
    val translations: String = "",
    @SerialName("search_keys_sv")
    val searchKeys: String = "",
    @SerialName("search_header_sv")
    val searchHeader: String = "",
    @SerialName("search_always_visible")
    val visibleInSearch: Boolean = false,
)
