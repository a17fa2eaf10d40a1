package unnamed

import androidx.compose.ui.Modifier

/**
 * A modifier element that records the source it was built from.
 */
class SourceElement(val source: ModifierSource) : Modifier.Element
