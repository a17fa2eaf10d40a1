package unnamed

import androidx.compose.ui.node.LayoutNode

object VisibleItemPredicate : (LayoutNode) -> Boolean {
    override fun invoke(factory: LayoutNode): Boolean {
        // A factory with no info counts as not visible.
        return factory.info()?.isVisible == true
    }
}
