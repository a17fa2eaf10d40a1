package unnamed

/**
 * Nodes without a semantics configuration never count as merging.
 */
object MergingNodePredicate : LambdaBase<Boolean>(1), Function1<ComposeNodeFactory, Boolean> {

    override fun invoke(node: ComposeNodeFactory): Boolean {
        val config = node.semanticsConfiguration()

        return (if (config != null) config.isMergingDescendants else false)
    }
}
