package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * The app's optional filter for incoming calls, given in the SDK's config: it is asked with the
 * conversation's customer metadata (null when the conversation could not be read).
 */
fun interface CallFilter {
    fun matches(customerMetadata: JsonObject?): Boolean
}
