@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

/**
 * Nodes without a semantics configuration never count as merging.
 */
object MergingNodePredicate : LambdaBase<Boolean>(1), Function1<ComposeNodeFactory, Boolean> {

    override fun invoke(node: ComposeNodeFactory): Boolean {
        val config = node.collapsedSemantics

        return (if (config != null) config.isMergingSemanticsOfDescendants else false)
    }
}
