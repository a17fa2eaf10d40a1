package unnamed

/**
 * The attachment menu the view model asks for when the bot wants an upload (navigationEventsFlow),
 * handled as ChatUploadEnabledCollector handles it. Both collect one channel, so each request opens
 * the menu once.
 */
internal class ChatMenuCollector(private val fragment: ChatFragment) {
    suspend fun collect() = ChatUploadEnabledCollector(fragment.chatViewModel, fragment).collect()
}
