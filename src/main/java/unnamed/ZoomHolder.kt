package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/** Holds the layout coordinates of the zoomable content; DeferredAction6 kind 3 reads them. */
class ZoomHolder(val zoomable: MutableState<LayoutCoordinates?>)
