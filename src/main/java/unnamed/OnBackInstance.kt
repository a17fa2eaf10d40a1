/*
 * Runs a caller-supplied collector in a coroutine over a channel of back events, which it sees as
 * a flow that can be consumed only once. The launched job checks that the collector drained that
 * flow. Code() stops the work by cancelling the channel and then the job.
 */
package unnamed

import androidx.activity.BackEventCompat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

internal class OnBackInstance(
    scope: CoroutineScope,
    val Code: Boolean,
    collector: suspend (progress: Flow<BackEventCompat>) -> Unit
) {

    /**
     * BUFFERED capacity with SUSPEND overflow makes senders wait when the buffer is full instead
     * of dropping back events.
     */
    val V = Channel<BackEventCompat>(capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.SUSPEND)

    val job = scope.launch {
        var markCollected = false

        // The flag is set once the collector has consumed the progress flow to its end
        val progress = V.consumeAsFlow().onCompletion { markCollected = true }
        collector(progress)
        // Fails with IllegalStateException when the collector returns without the progress flow
        // having completed, for example if it never collected it.
        check(markCollected) { "You must collect the progress flow" }
    }

    fun Code() {
        val cause = CancellationException("onBack cancelled")
        // Cancelling the channel first, with this cause, wakes a collector suspended on the flow;
        // the job is cancelled afterwards.
        V.cancel(cause)
        job.cancel(null)
    }
}
