@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

/**
 * True for layout nodes whose nodes has(8). Used as the fallback parent lookup.
 */
object NodeKindPredicate : LambdaBase<Boolean>(1), Function1<ComposeNodeFactory, Boolean> {

    override fun invoke(node: ComposeNodeFactory): Boolean {
        return node.nodes.has(8)
    }

}
