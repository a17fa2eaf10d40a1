/*
 * Shares four single-argument callbacks chosen by variant: a predicate on layout nodes, a
 * number-to-Long conversion, a reset of an AnimOptions pair to zero, and a fallback that returns
 * null.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsActions

class ValueSelector(arity: Int, val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                val config = (obj as LayoutNode).semantics()
                // True only when the node has semantics that merge descendants and define a click
                // action; a node without semantics yields false.
                val z = config != null && config.mergesDescendants && config.properties.containsKey(SemanticsActions.clickAction)
                return z
            }
            1 -> return (obj as Number).toLong()
            2 -> {
                val options = obj as AnimOptions
                options.first = 0
                options.second = 0
                return Unit
            }
            else -> return null
        }
    }

    companion object {
        @JvmField
        val PREDICATE = ValueSelector(1, 0)

        @JvmField
        val LONG_VALUE = ValueSelector(1, 1)

        @JvmField
        val ANIM_RESET = ValueSelector(1, 2)

        @JvmField
        val FALLBACK = ValueSelector(1, 3)
    }
}
