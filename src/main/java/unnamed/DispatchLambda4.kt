/*
 * A single function object whose behaviour is chosen by opcode: 0 resumes a captured
 * ChannelDefaults at most once, 1 visits traversal nodes, and any other value forwards a search
 * query to the captured handler's listener.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import java.util.concurrent.atomic.AtomicBoolean

class DispatchLambda4(val opcode: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    private val fired = AtomicBoolean(false)

    override fun invoke(arg: Any?): Any? {
        when (this.opcode) {
            0 -> {
                // A per-instance flag, so resume runs only once for this instance.
                if (fired.compareAndSet(false, true)) {
                    (this.captured as ChannelDefaults).resume(Unit)
                }

                return Unit
            }
            1 -> {
                // Each target node is written into the captured box, so after traversal it holds
                // the last target visited; a target that covers its subtree also skips that
                // subtree.
                val node: TraversableNode = arg as TraversableNode
                var decision: TraversalDecision = TraversalDecision.ContinueTraversal
                if (node.isTarget) {
                    val currentNode = this.captured as ValueBox<Any?>
                    currentNode.value = node
                    if (node.coversSubtree) {
                        decision = TraversalDecision.SkipSubtreeAndContinueTraversal
                    }
                }
                return decision
            }
            else -> {
                val query: String = arg as String
                (captured as SearchHandler).listener.onSearch(query)
                return Unit
            }
        }
    }

}
