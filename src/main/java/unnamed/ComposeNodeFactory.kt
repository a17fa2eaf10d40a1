@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/** The app's name for the served layout node. */
internal typealias ComposeNodeFactory = androidx.compose.ui.node.LayoutNode
