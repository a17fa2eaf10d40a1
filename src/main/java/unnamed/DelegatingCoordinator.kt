/*
 * Coordinator for a layout node that adds no behaviour of its own. It hands measuring, intrinsic
 * sizes and alignment lines to the node's measure policy and children, draws the children in
 * z-order, and hit-tests them from the topmost down. The nested LookaheadDelegate repeats these
 * steps for the lookahead pass, using the lookahead measurables and the lookahead pass delegate.
 * That delegate is created at construction only under a lookahead root, and ensureDelegate creates
 * it later on demand. Placement notifies the node after the base placement unless placing is
 * shallow.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode

class DelegatingCoordinator(layoutNode: LayoutNode) : IntrinsicMeasureScope(layoutNode) {
    /**
     * With an empty kindSet the tail carries no modifier kinds, and init binds it back to this
     * coordinator.
     */
    override val tail = TailNode().apply { kindSet = 0 }

    init {
        tail.coordinator = this
    }

    /** Delegate used for lookahead measurement; only created under a lookahead root. */
    override var lookaheadDelegate: LayoutNodeWrapper? =
        if (layoutNode.lookaheadRoot != null) LookaheadDelegate(this) else null

    override fun hitTest(
        hitTestSource: IntrinsicMeasureScope.HitTestSource,
        pointerPosition: Long,
        hitTestResult: HitTestResult,
        isTouchEvent: Boolean,
        isInLayer: Boolean
    ) {
        val layoutNode = layoutNode
        var inLayer = isInLayer
        var hitTestChildren = false
        // Children are tested when the pointer is finite and inside the layer (or there is no
        // layer, or it does not clip). For touch events they are also tested when the pointer is
        // outside but within the minimum touch target.
        if (hitTestSource.shouldHitTestChildren(layoutNode)) {
            val layer = layer
            if (Offsets.isFinite(pointerPosition) &&
                (layer == null || !isClipping || layer.isInLayer(pointerPosition))
            ) {
                hitTestChildren = true
            } else if (isTouchEvent) {
                // A finite, non-NaN distance means the touch falls in the enlarged target;
                // children are then told they are not in the layer.
                val distance = distanceInMinimumTouchTarget(pointerPosition, minimumTouchTargetSize())
                if (!distance.isInfinite() && !distance.isNaN()) {
                    // Within the minimum touch target, but outside the layer
                    inLayer = false
                    hitTestChildren = true
                }
            }
        }
        if (hitTestChildren) {
            // The depth is saved here and restored after the loop, so sibling-sharing changes do
            // not reach the caller.
            val lastHitDepth = hitTestResult.hitDepth
            val children = layoutNode.zSortedChildren()
            // Children are tested from the top of the z-order down
            for (index in children.size - 1 downTo 0) {
                val child = children.content[index] as LayoutNode
                if (child.isPlaced()) {
                    hitTestSource.childHitTest(child, pointerPosition, hitTestResult, isTouchEvent, inLayer)
                    // Distance in the high 32 bits, in-layer flag in the low 32 bits
                    val bestHit = hitTestResult.findBestHitDistance()
                    // For example, a packed value of 0xBF800000_00000001 decodes to distance -1.0
                    // with the in-layer flag set. That counts as a direct hit, so the loop stops
                    // unless the hit is shared with siblings.
                    if (Float.fromBits((bestHit shr 32).toInt()) < 0f && (bestHit and 0xffffffffL).toInt() != 0) {
                        if (!hitTestResult.shouldShareWithSiblings) {
                            break
                        }
                        // When sharing, the depth moves to the last recorded entry so lower
                        // siblings can still add their hits.
                        hitTestResult.hitDepth = hitTestResult.size - 1
                    }
                }
            }
            hitTestResult.hitDepth = lastHitDepth
        }
    }

    override fun draw(canvas: DrawCommands, graphicsLayer: GraphicsLayer?) {
        val layoutNode = layoutNode
        val owner = OwnerAccess.requireOwner(layoutNode)
        val children = layoutNode.zSortedChildren()
        // Drawing in ascending z-order lets later children paint over earlier ones.
        for (index in 0 until children.size) {
            val child = children.content[index] as LayoutNode
            if (child.isPlaced()) {
                child.draw(canvas, graphicsLayer)
            }
        }
        // Bounds are drawn after the children, so they appear on top.
        if (owner.showLayoutBounds) {
            drawBorder(canvas, layoutBoundsPaint)
        }
    }

    override fun minIntrinsicWidth(height: Int): Int {
        val intrinsics = layoutNode.intrinsicsPolicy()
        val policy = intrinsics.measurePolicy()
        val node = intrinsics.layoutNode
        // All four intrinsic queries follow this pattern: the node's policy is given the outer
        // coordinator, the child measurables and the fixed dimension.
        return policy.minIntrinsicWidth(node.nodes.outerCoordinator, node.childMeasurables(), height)
    }

    /**
     * Covers nodes that were not under a lookahead root when this coordinator was built.
     */
    override fun ensureDelegate() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = LookaheadDelegate(this)
        }
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        val intrinsics = layoutNode.intrinsicsPolicy()
        val policy = intrinsics.measurePolicy()
        val node = intrinsics.layoutNode
        return policy.maxIntrinsicWidth(node.nodes.outerCoordinator, node.childMeasurables(), height)
    }

    override fun drawWithLayer(position: Long, zIndex: Float, graphicsLayer: GraphicsLayer) {
        super.drawWithLayer(position, zIndex, graphicsLayer)
        // Both placement overrides notify the coordinator and the measure pass only for full
        // placements; shallow placing skips the notification.
        if (!isShallowPlacing) {
            onPlaced()
            layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced()
        }
    }

    override fun drawContent(position: Long, zIndex: Float, function: ((AnimatedValueSink) -> Unit)?) {
        super.drawContent(position, zIndex, function)

        if (!isShallowPlacing) {
            onPlaced()
            layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced()
        }
    }

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val delegate = lookaheadDelegate
        // When a lookahead delegate exists, its value answers the query directly.
        return if (delegate != null) {
            delegate.calculateAlignmentLine(alignmentLine)
        } else {
            val layoutDelegate = layoutNode.layoutDelegate
            val measurePassDelegate = layoutDelegate.measurePassDelegate
            val alignmentLines = measurePassDelegate.alignmentLines
            // Usage is recorded only for outside queries. A read during measuring with dirty lines
            // marks layout as pending, so the node lays out again once the lines change.
            if (!measurePassDelegate.duringAlignmentLinesQuery) {
                if (layoutDelegate.layoutState == LayoutNode.LayoutState.Measuring) {
                    alignmentLines.usedDuringParentMeasurement = true
                    if (alignmentLines.dirty) {
                        layoutDelegate.layoutPending = true
                        layoutDelegate.layoutPendingForAlignment = true
                    }
                } else {
                    alignmentLines.usedDuringParentLayout = true
                }
            }
            // The flag must surround layoutChildren, so that children placed there are placed only
            // to report alignment lines.
            measurePassDelegate.innerCoordinator().isPlacingForAlignment = true
            measurePassDelegate.layoutChildren()
            measurePassDelegate.innerCoordinator().isPlacingForAlignment = false
            // A line the children did not report comes back as Int.MIN_VALUE.
            alignmentLines.alignmentLineMap[alignmentLine] ?: Int.MIN_VALUE
        }
    }

    override fun minIntrinsicHeight(width: Int): Int {
        val intrinsics = layoutNode.intrinsicsPolicy()
        val policy = intrinsics.measurePolicy()
        val node = intrinsics.layoutNode
        return policy.minIntrinsicHeight(node.nodes.outerCoordinator, node.childMeasurables(), width)
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val intrinsics = layoutNode.intrinsicsPolicy()
        val policy = intrinsics.measurePolicy()
        val node = intrinsics.layoutNode
        return policy.maxIntrinsicHeight(node.nodes.outerCoordinator, node.childMeasurables(), width)
    }

    override fun measure(constraints: Long): Placeable {
        var measureConstraints = constraints
        if (forceMeasureWithLookaheadConstraints) {
            // Forcing lookahead constraints needs an existing lookahead delegate; otherwise !!
            // throws.
            measureConstraints = lookaheadDelegate!!.measurementConstraints
        }
        updateMeasurementConstraints(measureConstraints)
        val layoutNode = layoutNode
        val children = layoutNode.childrenVector()
        // Every child is reset to NotUsed before the policy runs, so usage reflects only this
        // measure pass.
        for (index in 0 until children.size) {
            (children.content[index] as LayoutNode).layoutDelegate.measurePassDelegate.measuredByParent =
                LayoutNode.UsageByParent.NotUsed
        }
        // The policy result is applied before onMeasured, and the coordinator itself is returned
        // as the Placeable.
        applyMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.childMeasurables(), measureConstraints))
        onMeasured()
        return this
    }

    companion object {
        /**
         * One shared paint with stroke width 1 in the layout bounds color, used by every instance.
         */
        val layoutBoundsPaint = PaintFactory.newPaint().apply {
            setColor(ColorValue.layoutBoundsColor)
            setStrokeWidth(1f)
            setStyle(1)
        }
    }

    class LookaheadDelegate(
        coordinator: IntrinsicMeasureScope
    ) : LayoutNodeWrapper(coordinator) {

        /**
         * Placing children here only tells the lookahead pass that the node was placed; a missing
         * lookahead pass delegate makes !! throw.
         */
        override fun placeChildren() {
            coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate!!.onNodePlaced()
        }

        override fun minIntrinsicWidth(height: Int): Int {
            val intrinsics = coordinator.layoutNode.intrinsicsPolicy()
            val policy = intrinsics.measurePolicy()
            val node = intrinsics.layoutNode
            return policy.minIntrinsicWidth(node.nodes.outerCoordinator, node.childLookaheadMeasurables(), height)
        }

        override fun maxIntrinsicWidth(height: Int): Int {
            val intrinsics = coordinator.layoutNode.intrinsicsPolicy()
            val policy = intrinsics.measurePolicy()
            val node = intrinsics.layoutNode
            return policy.maxIntrinsicWidth(node.nodes.outerCoordinator, node.childLookaheadMeasurables(), height)
        }

        /**
         * Mirrors the main pass with lookahead state, checking LookaheadMeasuring and marking
         * lookahead layout as pending. Each result, including Int.MIN_VALUE for an absent line, is
         * also stored in cachedAlignmentLines.
         */
        override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
            val layoutDelegate = coordinator.layoutNode.layoutDelegate
            val lookaheadPassDelegate = layoutDelegate.lookaheadPassDelegate!!
            val alignmentLines = lookaheadPassDelegate.alignmentLines
            if (!lookaheadPassDelegate.duringAlignmentLinesQuery) {
                if (layoutDelegate.layoutState == LayoutNode.LayoutState.LookaheadMeasuring) {
                    alignmentLines.usedDuringParentMeasurement = true
                    if (alignmentLines.dirty) {
                        layoutDelegate.lookaheadLayoutPending = true
                        layoutDelegate.lookaheadLayoutPendingForAlignment = true
                    }
                } else {
                    alignmentLines.usedDuringParentLayout = true
                }
            }
            // If the inner coordinator has no lookahead delegate, the safe call skips setting the
            // flag.
            lookaheadPassDelegate.innerCoordinator().lookaheadDelegate?.isPlacingForAlignment = true
            lookaheadPassDelegate.layoutChildren()
            lookaheadPassDelegate.innerCoordinator().lookaheadDelegate?.isPlacingForAlignment = false
            val position = alignmentLines.alignmentLineMap[alignmentLine] ?: Int.MIN_VALUE
            cachedAlignmentLines[alignmentLine] = position
            return position
        }

        override fun minIntrinsicHeight(width: Int): Int {
            val intrinsics = coordinator.layoutNode.intrinsicsPolicy()
            val policy = intrinsics.measurePolicy()
            val node = intrinsics.layoutNode
            return policy.minIntrinsicHeight(node.nodes.outerCoordinator, node.childLookaheadMeasurables(), width)
        }

        override fun maxIntrinsicHeight(width: Int): Int {
            val intrinsics = coordinator.layoutNode.intrinsicsPolicy()
            val policy = intrinsics.measurePolicy()
            val node = intrinsics.layoutNode
            return policy.maxIntrinsicHeight(node.nodes.outerCoordinator, node.childLookaheadMeasurables(), width)
        }

        /**
         * Uses the given constraints as they are, and every child must have a lookahead pass
         * delegate or !! throws.
         */
        override fun measure(constraints: Long): Placeable {
            updateMeasurementConstraints(constraints)
            val coordinator = coordinator
            val children = coordinator.layoutNode.childrenVector()
            for (index in 0 until children.size) {
                val lookaheadPassDelegate =
                    (children.content[index] as LayoutNode).layoutDelegate.lookaheadPassDelegate!!
                lookaheadPassDelegate.measuredByParent = LayoutNode.UsageByParent.NotUsed
            }
            val layoutNode = coordinator.layoutNode
            LayoutNodeWrapper.updateMeasureResult(
                this,
                layoutNode.measurePolicy.measure(this, layoutNode.childLookaheadMeasurables(), constraints)
            )
            return this
        }
    }
}
