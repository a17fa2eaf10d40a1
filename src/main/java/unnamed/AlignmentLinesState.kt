/*
 * Gathers alignment-line positions reported by the placed nodes under an owner, moves each into
 * the owner's coordinate space and keeps the results in linePositions. recalculateLines does the
 * work: it visits each placed node, lays out dirty ones first, and passes every line through
 * recordLine, which climbs parentScope links until it reaches the owner's scope. The
 * pending-change flags decide which host updateOwner picks as alignment owner, and which remeasure
 * or layout requests invalidate sends up the parent chain.
 */
package unnamed

import java.util.HashMap
import kotlin.math.roundToInt
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.geometry.Offset

abstract class AlignmentLinesState(val owner: ComposeViewHost) {

    var needsRemeasure = false

    var needsRelayout = false

    var alignmentOwner: ComposeViewHost? = null

    var needsPlacement = false

    var needsDraw = false

    var hasLayoutChange = false

    /**
     * Starts true, so the first query always triggers a full recalculation.
     */
    var isDirty = true

    val linePositions = HashMap<AlignmentLine, Int>()

    abstract fun calculateCoordinate(measureScope: MeasureScopeNode, coordinate: Long): Long
    abstract fun calculateLineOffset(measureScope: MeasureScopeNode, line: AlignmentLine): Int
    abstract fun lineValuesFor(measureScope: MeasureScopeNode): Map<AlignmentLine, Int>

    // Carries the line position up through the parent scopes into the owner's coordinates.
    private fun recordLine(line: AlignmentLine, initialValue: Int, measureScope: MeasureScopeNode) {
        // The value goes into both axes so the same offset can be transformed for either line
        // direction. For example, 7 packs to (7, 7).
        var offset = OffsetUtils.pack(initialValue.toFloat(), initialValue.toFloat())
        var containerMeasureScope = measureScope

        do {
            offset = calculateCoordinate(containerMeasureScope, offset)
            containerMeasureScope = containerMeasureScope.parentScope!!

            // A scope between the node and the owner that declares this line replaces the carried
            // offset with its own value. The owner's scope is excluded and ends the loop.
            if (containerMeasureScope != owner.measureScope) {
                if (lineValuesFor(containerMeasureScope).containsKey(line)) {
                    val anchor = calculateLineOffset(containerMeasureScope, line)
                    offset = OffsetUtils.pack(anchor.toFloat(), anchor.toFloat())
                }
            }
        } while (containerMeasureScope != owner.measureScope)

        // Horizontal lines read the rounded y after the transforms, and vertical lines read x.
        var lineValue = if (line is HorizontalLine) {
            Offset(offset).y.roundToInt()
        } else {
            Offset(offset).x.roundToInt()
        }

        // When several nodes report the same line, the line's merger combines the earlier and new
        // values.
        if (linePositions.containsKey(line)) {
            val previousLineValue = linePositions.getValue(line)
            lineValue = line.merger(previousLineValue, lineValue)
        }

        linePositions[line] = lineValue
    }

    fun hasPendingChanges(): Boolean =
        needsPlacement || needsRemeasure || needsRelayout || needsDraw

    fun hasAlignmentOwner(): Boolean {
        updateOwner()
        return alignmentOwner != null
    }

    /**
     * A host with pending changes owns itself. Otherwise it adopts its parent's owner if that
     * owner still has pending changes. Failing that, a settled previous owner is refreshed through
     * its own parent's root node. With no parent, the current owner is kept.
     */
    fun updateOwner() {
        var newOwner: ComposeViewHost? = owner

        if (!hasPendingChanges()) {
            val parent = owner.getParent() ?: return
            newOwner = parent.rootNode.alignmentOwner
            if (newOwner == null || !newOwner.rootNode.hasPendingChanges()) {
                val previousOwner = alignmentOwner
                if (previousOwner == null || previousOwner.rootNode.hasPendingChanges()) {
                    return
                }
                previousOwner.getParent()?.rootNode?.updateOwner()
                newOwner = previousOwner.getParent()?.rootNode?.alignmentOwner
            }
        }
        alignmentOwner = newOwner
    }

    fun recalculateLines() {
        linePositions.clear()
        owner.forEachNode { node ->
            if (node.isPlaced) {
                if (node.rootNode.isDirty) {
                    node.layoutChildren()
                }
                for ((line, value) in node.rootNode.linePositions) {
                    recordLine(line, value, node.measureScope)
                }
                // Each parentScope must lead to the owner's scope, or the non-null assertion
                // throws.
                var measureScope = node.measureScope.parentScope!!
                while (measureScope != owner.measureScope) {
                    for (line in lineValuesFor(measureScope).keys) {
                        recordLine(line, calculateLineOffset(measureScope, line), measureScope)
                    }
                    measureScope = measureScope.parentScope!!
                }
            }
        }
        // The owner's own lines go in last and overwrite any merged values for the same keys.
        linePositions.putAll(lineValuesFor(owner.measureScope))
        isDirty = false
    }

    /**
     * Marks this state dirty, maps each flag to a request on the parent or the owner, and then
     * repeats the same steps up through every ancestor's root node.
     */
    fun invalidate() {
        isDirty = true
        val parent = owner.getParent() ?: return
        if (needsPlacement) {
            parent.requestRemeasure()
        } else if (needsRemeasure || hasLayoutChange) {
            parent.requestLayout()
        }
        if (needsRelayout) {
            owner.requestRemeasure()
        }
        if (needsDraw) {
            owner.requestLayout()
        }
        parent.rootNode.invalidate()
    }
}
