/*
 * Runs the producer block in a scope built from the given state and the current coroutine context,
 * and suspends until the block returns.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
internal suspend fun CoroutineScope.produceState(
  state: MutableState<Any?>,
  producer: suspend ProduceStateScope<Any?>.() -> Unit,
): Unit {
  val scope = StateProducerScopeImpl(state, coroutineContext)

  return producer(scope)
}
