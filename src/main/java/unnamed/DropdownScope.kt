package unnamed

/** The receiver of dropdown menu content: the column the menu lays its items out in. */
typealias DropdownScope = androidx.compose.foundation.layout.ColumnScope
