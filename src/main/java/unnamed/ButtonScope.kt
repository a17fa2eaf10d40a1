package unnamed

/** The receiver of button content: the row the button lays its content out in. */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
