package unnamed

typealias TypedSetter = androidx.compose.ui.semantics.SemanticsPropertyReceiver
