/*
 * Unwraps state values for a downstream flow: tagged values pass through, read failures rethrow
 * their exception, and failure or uninitialized states are reported as impossible.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the value of each emitted [State] to [downstream] and rethrows read failures.
 */
class FlowMapCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The unchecked cast throws ClassCastException for any value that is not a State.
        return when (val t = value as State<*>) {
            is ReadFailure -> throw t.exception
            is TaggedValue ->
                downstream.emit(t.value as T)

            is FailureState, is UninitializedState -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}
