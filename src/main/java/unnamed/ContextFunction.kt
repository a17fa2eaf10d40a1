@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.compose.ui.node.OwnerScope

object ContextFunction {
    // True when the owner scope is no longer valid
    val ownerFilter: (Any?) -> Boolean = {
        (it as OwnerScope).isValidOwnerScope.not()
    }

    /**
     * Always returns an empty list, whatever the context.
     */
    val contextIgnore: (Context) -> List<Any> = {
        emptyList()
    }
}
