package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The app links the main activity has resolved, held until the home screen's observer takes them,
 * so a link that starts the app waits for the home screen to start.
 */
class AppLinkState {
    private val channel = Channel<AppLink>(Channel.BUFFERED)

    val appLinks: Flow<AppLink> = channel.receiveAsFlow()

    fun send(link: AppLink) {
        channel.trySend(link)
    }
}
