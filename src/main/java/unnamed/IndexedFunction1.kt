/*
 * Stores small function values as static fields: a no-op over lists, a remeasure request sent only
 * to attached nodes, a child iterator for view groups only, and a slot-name accessor.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

object IndexedFunction1 {
    @JvmField
    val ignoreList: (List<*>) -> Unit = { value: List<*> ->
        Unit
    }

    @JvmField
    val remeasureIfAttached: (UiNode) -> Unit = { node ->
        if (node.isAttached) {
            node.requestRemeasure()
        }
    }

    @JvmField
    val childIterator: (View?) -> ViewChildIterator? = { value: View? ->
        if (value is ViewGroup) ViewChildIterator(value) else null
    }

    @JvmField
    val slotNameOf: (SlotEntry) -> Any? = { it.slotName }
}
