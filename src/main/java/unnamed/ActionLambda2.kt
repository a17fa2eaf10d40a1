package unnamed

import kotlin.jvm.internal.Lambda

class ActionLambda2(
    val switchId: Int,
    val owner: Any
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // switchId 0 forwards a click to an AbstractClickableNode; any other value passes a String to the
        // view holder's listener.
        when (switchId) {
            0 -> {
                var `value` = p1
                `value` = ((`value`) as (Dimensions)).packedValue
                val clickableNode: AbstractClickableNode = owner as AbstractClickableNode
                // Clicks are dropped while the node is disabled.
                if (clickableNode.enabled) {
                    clickableNode.onClick()
                }
                return Unit
            }
            else -> {
                val `it` = p1 as String
                val viewHolder = owner as ComposeCardViewHolder
                viewHolder.listener.sendText(`it`)
                return Unit
            }
        }
    }
}
