@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollNode as ScrollConnectionNode
import androidx.compose.ui.unit.Velocity as ScrollVelocity
import kotlinx.coroutines.CoroutineScope

class NestedScrollDispatcher {
    var scope: CoroutineScope? = null
    /**
     * By default the provider reads scope at call time, so a scope assigned later is still seen.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }

    /**
     * Throws IllegalStateException when the provider yields no scope.
     */
    fun getCoroutineScope(): CoroutineScope =
        scopeProvider() ?: error(
            "in order to access nested coroutine scope you need to attach dispatcher " +
                "to the `Modifier.nestedScroll` first."
        )

    internal var parentConnection: ScrollConnectionNode? = null

    /**
     * With no attached parent, this returns zero velocity, so nothing counts as consumed.
     */
    suspend fun dispatchPostFling(consumed: ScrollVelocity, available: ScrollVelocity): ScrollVelocity {
        val node = parentConnection
        // The ancestor is looked up only while the node is attached.
        val parent = if (node != null && node.isAttached) node.parentNestedScrollNode else null
        return parent?.onPostFling(consumed, available) ?: ScrollVelocity(0L)
    }

    suspend fun dispatchPreFling(available: ScrollVelocity): ScrollVelocity {
        val node = parentConnection
        val parent = if (node != null && node.isAttached) node.parentNestedScrollNode else null
        return parent?.onPreFling(available) ?: ScrollVelocity(0L)
    }
}
