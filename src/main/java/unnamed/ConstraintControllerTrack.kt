/*
 * Connects a ConstraintController's tracker to a channel producer. While the producer stays open,
 * each tracker value becomes ConstraintsNotMet with the controller's reason or ConstraintsMet. The
 * listener is removed when the producer closes.
 */
package unnamed

import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.controllers.ConstraintController
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun <T> ConstraintController<T>.track(scope: ProducerScope<ConstraintsState>) {
    val subscriber = object : ConstraintListener<T> {

        override fun onConstraintChanged(value: T) {
            // trySend never suspends, so the tracker callback is not blocked, and a value the
            // channel will not accept is not delivered.
            scope.channel.trySend(
                when {
                    isConstrained(value) ->
                        ConstraintsState.ConstraintsNotMet(reason)
                    else ->
                        ConstraintsState.ConstraintsMet
                }
            )
        }
    }

    tracker.addListener(subscriber)
    // Suspends until the channel closes or the scope is cancelled, then unregisters the listener.
    scope.awaitClose { tracker.removeListener(subscriber) }
}
