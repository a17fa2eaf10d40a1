/*
 * Holds a layout node's measure result and placement position and places its children from that
 * result. setMeasureResult records the size through onMeasured and stores the result. When the
 * alignment lines differ from the copy it keeps, it notifies the lookahead pass delegate and
 * refreshes the copy. measureResult throws until a non-null result is set. placeAt first updates
 * the position, which on change notifies the lookahead pass delegate and invalidates alignment
 * lines, then places children unless shallow placing. Parent and child coordinators come from the
 * layout node's wrappedBy and wrapped links.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntOffset

abstract class LayoutNodeWrapper(
        val layoutNode: LayoutNode
) : NodeCoordinator(), Measurable {

    // copy of the alignment lines of the last measure result that was set
    var oldAlignmentLines: LinkedHashMap<AlignmentLine, Int>? = null

    var measureResultOrNull: MeasureResult? = null

    override var position: IntOffset = IntOffset.Zero

    val wrapperCoordinates = WrapperCoordinates(this)

    val cachedAlignmentLines = LinkedHashMap<AlignmentLine, Int>()

    override val parentData: Any?
        get() = layoutNode.parentData

    override val child: NodeCoordinator?
        get() = layoutNode.wrapped?.nodeWrapper

    override val parent: NodeCoordinator?
        get() = layoutNode.wrappedBy?.nodeWrapper

    override fun isValidLookahead(): Boolean = true

    override fun placeSelf() {
        placeAt(position, 0f, null)
    }

    /**
     * Places the children according to the current measure result.
     */
    open fun applyMeasureResult() {
        measureResult.placeChildren()
    }

    override val fontScale: Float
        get() = layoutNode.fontScale

    override val density: Float
        get() = layoutNode.density

    override val layoutDirection: LayoutDirection
        get() = layoutNode.treeNode.layoutDirection

    override val treeNode: LayoutTreeNode
        get() = layoutNode.treeNode

    override val coordinates: NodeCoordinates
        get() = wrapperCoordinates

    override val measureResult: MeasureResult
        get() = measureResultOrNull
                ?: throw IllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.")

    final override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: ((AnimatedLayerScaffold) -> Unit)?
    ) {
        updatePosition(position)
        // Shallow placing stops after the position update, so children are not placed from the
        // measure result.
        if (isShallowPlacing) {
            return
        }
        applyMeasureResult()
    }

    fun updatePosition(position: IntOffset) {
        if (this.position != position) {
            this.position = position
            layoutNode.treeNode.layoutDelegate.lookaheadPassDelegate?.onPositionChanged()
            NodeCoordinator.invalidateAlignmentLines(layoutNode)
        }
        if (!isPlacingForAlignment) {
            // Reading measureResult here means any placement before a non-null setMeasureResult
            // throws, even while shallow placing.
            captureResult(PlacedResult(measureResult, this))
        }
    }

    // Sums the positions of the wrappers from this one up to (not including) the given ancestor.
    fun positionIn(ancestor: LayoutNodeWrapper, excludingMotionFrameOfReference: Boolean): IntOffset {
        var offset = IntOffset.Zero
        var wrapper: LayoutNodeWrapper = this
        while (wrapper != ancestor) {
            // Wrapper positions under the motion frame of reference are skipped only when
            // excludingMotionFrameOfReference is true; e.g. positions (2,3) then (5,0), the second
            // under the frame, sum to (2,3) when excluding and (7,3) otherwise.
            if (!wrapper.isPlacedUnderMotionFrameOfReference || !excludingMotionFrameOfReference) {
                offset += wrapper.position
            }
            // The ancestor must be reachable through the wrappedBy chain, otherwise this throws.
            wrapper = wrapper.layoutNode.wrappedBy!!.nodeWrapper!!
        }
        return offset
    }

    override fun hasMeasureResult(): Boolean = measureResultOrNull != null

    fun setMeasureResult(result: MeasureResult?) {
        // A null result records a zero size, and the stored result becomes null below, so
        // hasMeasureResult turns false.
        if (result != null) {
            onMeasured(IntSize(result.width, result.height))
        } else {
            onMeasured(IntSize.Zero)
        }

        // Alignment bookkeeping runs only for a new non-null result; setting the same instance
        // again skips it.
        if (measureResultOrNull != result && result != null) {
            val map = oldAlignmentLines

            // A change is reported when either side has lines and the maps differ; an empty result
            // against a null or empty copy reports nothing.
            if ((map != null && map.isNotEmpty() || result.alignmentLines.isNotEmpty()) &&
                    result.alignmentLines != map) {
                // This path needs a lookahead pass delegate; without one the !! throws.
                layoutNode.treeNode.layoutDelegate.lookaheadPassDelegate!!.alignmentLines
                        .onAlignmentsChanged()
                // The copy is created on first need and refilled in place, so the next comparison
                // sees exactly this result's lines.
                val lines = oldAlignmentLines
                        ?: LinkedHashMap<AlignmentLine, Int>().also { oldAlignmentLines = it }
                lines.clear()
                lines.putAll(result.alignmentLines)
            }
        }

        measureResultOrNull = result
    }
}
