/*
 * Gathers shared helpers for chain nodes: a reader that invokes a holder's factory, actions that
 * attach or invalidate a node, and a check of the tail node's removed flag.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE")
object ModifierNodes{
    val lazyInvoker = object : FactoryReader {
        override fun read(holder: FactoryHolder): Any? = holder.factory.invoke()
    }
    /**
     * Sets isAttached before calling NodeAttachHelper.attach, so the helper already sees the node
     * as attached.
     */
    val attachNodeAction: (ChainNode) -> Unit = {
        node: ChainNode ->
            node.isAttached = true
            NodeAttachHelper.attach(node)
    }
    val invalidateNodeAction: (ChainNode) -> Unit = { node: ChainNode ->
        node.invalidateAction()
    }

    inline fun isTailRemoved(node: ChainNode): Boolean {
        return (requireNodeCoordinator(node).nodes.tail as TailNode).removed
    }
}
