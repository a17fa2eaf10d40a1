/*
 * Gives callers the SDK's authenticated HTTP client through the CarealotImpl it wraps.
 */
package unnamed

import okhttp3.OkHttpClient

class ConversationStateAccess internal constructor(private val outer : CarealotImpl) {

    /**
     * Each call resolves the client from Koin again; nothing is cached here.
     */
    fun httpClient(): OkHttpClient = outer.authenticatedConversationService

}
