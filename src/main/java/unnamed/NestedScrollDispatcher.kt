/*
 * Lets a scrolling component pass fling velocities to its parent nested scroll node and reach a
 * coroutine scope. Both depend on state that is set on attachment: the scope or its provider, and
 * parentConnection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

class NestedScrollDispatcher {
    var scope: CoroutineScope? = null
    /**
     * Defaults to the scope field, and getCoroutineScope throws as long as this returns null.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }

    fun getCoroutineScope(): CoroutineScope =
        scopeProvider() ?: error(
            "in order to access nested coroutine scope you need to attach dispatcher " +
                "to the `Modifier.nestedScroll` first."
        )

    internal var parentConnection: NestedScrollNode? = null

    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        val node = parentConnection
        // A missing or detached node counts as no parent, so Velocity(0L) is returned, meaning
        // nothing was consumed.
        val parent = if (node != null && node.isAttached) node.parentNestedScrollNode else null
        return parent?.onPostFling(consumed, available) ?: Velocity(0L)
    }

    suspend fun dispatchPreFling(available: Velocity): Velocity {
        val node = parentConnection
        val parent = if (node != null && node.isAttached) node.parentNestedScrollNode else null
        return parent?.onPreFling(available) ?: Velocity(0L)
    }
}
