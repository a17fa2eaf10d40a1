package unnamed

import kotlinx.coroutines.channels.ProducerScope
import okhttp3.WebSocketListener

/**
 * Holds the close flag and collector that WebSocketFlowCoroutine also uses in its awaitClose
 * block.
 */
internal class WebSocketFlowListener(
    private val manuallyClosedByFlow: BooleanHolder2,
    private val collector: ProducerScope<WebSocketEvent>,
) : WebSocketListener() {
    }
