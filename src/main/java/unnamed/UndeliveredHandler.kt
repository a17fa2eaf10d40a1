/*
 * Fails a DataStore update's acknowledgement when its message goes undelivered, using the given
 * cause or, without one, a CancellationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.Message

import java.util.concurrent.CancellationException

internal val UndeliveredHandler: (Message.Update<*>, Throwable?) -> Unit = { msg, cause ->
    val ex =
        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")

    msg.ack.completeExceptionally(ex)
}
