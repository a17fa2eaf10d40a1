package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Default implementation of [FlowSource].
 */
internal class FlowSourceImpl(
  private val content: FlowComposStateStdArg
) : FlowSource {

  /**
   * Suspends until the content and every child coroutine it launched have completed.
   */
  override suspend fun collect(collector: FlowCollector<*>) {
    // open a coroutine scope so the content can launch child coroutines
    coroutineScope {
      content(collector)
    }
  }
}
