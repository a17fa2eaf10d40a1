package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Default implementation of [Flow].
 */
internal class FlowSourceImpl(
  private val content: suspend CoroutineScope.(FlowCollector<Any?>) -> Unit
) : Flow<Any?> {

  /**
   * Suspends until the content and every child coroutine it launched have completed.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // open a coroutine scope so the content can launch child coroutines
    coroutineScope {
      content(collector)
    }
  }
}
