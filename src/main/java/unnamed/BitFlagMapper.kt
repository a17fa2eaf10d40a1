/*
 * Maps a layout node to the integer that flag(8) returns on its reportResponseCallback.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

object BitFlagMapper : (LayoutNode) -> Int {
    override fun invoke(factory: LayoutNode): Int {
        return factory.reportResponseCallback.flag(8)
    }
}
