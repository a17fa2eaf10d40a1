package unnamed

/**
 * What the socket banner shows: SocketConnectionViewModel holds it, SocketConnectionBanner shows
 * its text.
 */
sealed interface BannerContent {
    val text: UiText

    data class Message(override val text: UiText) : BannerContent
}
