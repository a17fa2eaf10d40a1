/*
 * A function object that writes each LayoutCoordinates it is invoked with into the given mutable
 * Compose state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class SetStateAction2(
    private val state: MutableState<LayoutCoordinates>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(m: LayoutCoordinates) {
        state.value = m
    }
}
