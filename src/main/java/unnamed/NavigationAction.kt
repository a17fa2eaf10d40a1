/*
 * Provides three shared single-argument callbacks, chosen by variant: one accepts an Offset, one
 * marks navigation options as launch-single-top, and one asks an attached layout node to
 * remeasure. Each returns Unit, and the argument is cast unchecked, so a wrong type throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode
import androidx.navigation.NavOptionsBuilder

class NavigationAction(arity: Int, val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                // This branch only checks that the argument is an Offset, then returns Unit.
                val offset = (obj as Offset).packedValue
                return Unit
            }
            1 -> {
                val options = obj as NavOptionsBuilder
                options.launchSingleTop = true
                return Unit
            }
            else -> {
                val node = obj as LayoutNode
                // Detached nodes are left alone rather than remeasured.
                if (node.isAttached) {
                    node.requestRemeasure()
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val IGNORE = NavigationAction(1, 0)

        @JvmField
        val NAV_OPTIONS = NavigationAction(1, 1)

        @JvmField
        val REMEASURE = NavigationAction(1, 2)
    }
}
