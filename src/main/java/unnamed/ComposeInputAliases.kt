package unnamed

typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
typealias ResolvedDirection = androidx.compose.ui.text.style.ResolvedTextDirection
