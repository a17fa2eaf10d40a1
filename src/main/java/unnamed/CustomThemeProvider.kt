package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * Set in CarealotConfig by the host app: tells from a conversation's customer metadata whether
 * the custom theme applies to it.
 */
interface CustomThemeProvider {
    fun accepts(customerMetadata: JsonObject?): Boolean
}
