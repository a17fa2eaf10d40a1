/*
 * A one-argument function whose result depends on kind. Kind 0 ignores its argument and returns
 * DimensionSpec.wrapFixed(). Any other kind casts the argument to Destination and returns its
 * parent graph only when that destination is the parent's start destination. The companion keeps
 * one instance of each kind.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DimensionLambda(
    arity: Int,
    val kind: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> DimensionSpec.wrapFixed()
        else -> {
            // The parent graph, but only when this destination is its start destination.
            val destination = arg as Destination
            val parent = destination.parent
            // A destination with no parent, or one that is not the start of its parent, gives
            // null.
            if (parent != null && parent.startDestinationId == destination.id) parent else null
        }
    }

    companion object {
        val WRAP_CONTENT_DIMENSION: DimensionLambda = DimensionLambda(1, 0)
        val DESTINATION_FINDER: DimensionLambda = DimensionLambda(1, 1)
    }
}
