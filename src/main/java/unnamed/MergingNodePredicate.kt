/*
 * True only when the layout node has collapsed semantics that merge their descendants; a node
 * without collapsed semantics gives false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.node.LayoutNode

object MergingNodePredicate : Lambda<Boolean>(1), Function1<LayoutNode, Boolean> {

    override fun invoke(node: LayoutNode): Boolean {
        val config = node.collapsedSemantics

        return (if (config != null) config.isMergingSemanticsOfDescendants else false)
    }
}
