package unnamed

import androidx.compose.ui.layout.MeasureResult

/**
 * A measure [result] together with its [placeable]; pending while the placeable's coordinates are attached.
 */
data class PlaceableResult(val result: MeasureResult, val placeable: MeasuredPlaceable) : Pollable {
    /**
     * Read on every call, so the result follows the placeable attaching or detaching.
     */
    override fun hasPending() = placeable.coordinates.isAttached
}
