package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/**
 * The library's [PaddingValues] for start, top, end and bottom given as dp values, in the form the
 * Java callers construct it.
 */
class MapPadding(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
