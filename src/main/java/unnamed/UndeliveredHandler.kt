package unnamed

import java.util.concurrent.CancellationException

/**
 * Fails the update's acknowledger when it is not delivered; a null cause becomes a cancellation.
 */
val UndeliveredHandler: (DataStoreMessage.Update, Throwable?) -> Unit = { msg, cause ->
    val ex =
        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")

    msg.acknowledger.completeExceptionally(ex)
}
