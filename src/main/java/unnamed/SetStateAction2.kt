package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates as Zoomable

internal class SetStateAction2(
    private val state: MutableState<Zoomable>
) : (Zoomable) -> Unit {

    /**
     * Writing to MutableState notifies Compose readers of this value to recompose.
     */
    override fun invoke(m: Zoomable) {
        state.value = m
    }
}
