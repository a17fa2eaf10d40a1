/*
 * Starts collecting the flow in a new coroutine of scope, discarding every value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> Flow<T>.launchIn(scope: CoroutineScope): Unit {
    scope.launch { this@launchIn.collect() }
}
