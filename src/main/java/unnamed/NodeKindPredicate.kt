/*
 * True when the layout node's node chain has kind 8; SemanticsNode uses this when searching for
 * parents.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.node.LayoutNode

object NodeKindPredicate : Lambda<Boolean>(1), Function1<LayoutNode, Boolean> {

    override fun invoke(node: LayoutNode): Boolean {
        return node.nodes.has(8)
    }

}
