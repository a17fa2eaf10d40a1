/*
 * Drives a SelectionManager from drags of one selection handle, the start or the end as isStart
 * chooses. onStart must run before onProgress. It sets the anchor, records the begin position,
 * resets the accumulated distance and marks the layout as dragging. onProgress adds each drag
 * delta, publishes the new position and recomputes the selection. onPause and onResume both drop
 * the anchor, clear the selection and collapse the handles.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class SelectionHandleDragListener(
    private val manager: SelectionManager,
    private val isStart: Boolean
) : ProgressListener {
    override fun onDown(point: Offset) {
        //Nothing to do
    }

    override fun onStart() {
        val anchor = if (isStart) {
            SelectionAnchor.SelectionStart
        } else {
            SelectionAnchor.SelectionEnd
        }
        manager.setAnchor(anchor)
        val currentPosition = manager.anchorOffset(isStart = isStart)

        val handleWidth = SelectionHandleDefaults.handleWidth
        // For example, a handle at (40, 100) begins at (40, 99) before adjustLongToBounds is
        // applied.
        val handleYOffset = -1f // shifts the start position one pixel up
        manager.dragBeginPosition =
            manager.textLayoutState?.mapper()?.adjustLongToBounds(Offset(currentPosition.x, currentPosition.y + handleYOffset))
                ?: return
        manager.dragPositionState.value = manager.dragBeginPosition
        manager.dragTotalDistance = Offset.Zero // will be recalculated in drag
        manager.previousRawOffset = -1
        manager.textLayoutState?.isDragging = true

        manager.updateHandles(isCollapsed = false)
    }

    override fun onPause() {
        manager.setAnchor(anchor = null)
        manager.clearSelection(null)
        manager.updateHandles(isCollapsed = true)
    }

    override fun onResume() {
        manager.setAnchor(anchor = null)
        manager.clearSelection(null)
        manager.updateHandles(isCollapsed = true)
    }

    override fun onProgress(dragAmount: Offset) {
        manager.dragTotalDistance += dragAmount
        // For example, begin (40, 99) with deltas (5, 0) and then (3, 2) gives a total of (8, 2)
        // and a position of (48, 101).
        val update = manager.dragBeginPosition + manager.dragTotalDistance
        manager.dragPositionState.value = update

        // currentOffset() must be non-null here, or the !! throws.
        SelectionManager.updateSelection(
            manager = manager,
            value = manager.textFieldValue(),
            previousHandle = manager.currentOffset()!!,
            isStartHandle = false,
            dragStartOffset = isStart,
            adjustment = RequestFactory.Defaults.dragAdjustment,
            isStartOfSelection = true
        )
        manager.updateHandles(isCollapsed = false)
    }

    override fun onCancel() {
        //Not needed
    }
}
