/*
 * Decides whether the next item fits on the current line or forces a wrap, and builds an
 * overflow-indicator placement once a wrap occurs. Long sizes and constraints pack two Ints: shr
 * 32 reads the high half and masking with 0xffffffffL reads the low half. tryPlace recurses onto
 * the next line with overflowOffset raised by one and padding subtracted. createPlacement uses
 * that result's wrapped flag to choose an indicator from slotConfig.
 */
package unnamed

class PlacementLayout(
    val maxItems: Int,
    val slotConfig: Up0,
    val startOffset: Long,
    val levels: Int,
    val padTop: Int,
    val padLeft: Int,
) {
    /**
     * Returns null unless the result wrapped. The front slot triple is always chosen when isFront
     * is set; otherwise the other triple is chosen only when offset has reached V - 1 and
     * collapseOffset is at least I.
     */
    fun createPlacement(placementResult: PlacementResult, isFront: Boolean, offset: Int, collapseOffset: Int, currentOffset: Int, size: Int) : Placement? {
        if (!placementResult.wrapped) {
            return null
        }

        // Only the overflow types at ordinals 2 and 3 produce an overflow item.
        val placement = when (slotConfig.Code.ordinal) {
            0, 1 -> null
            2, 3 -> {
                val (measurable, anchor, index) = if (isFront) {
                    Triple(slotConfig.Z, slotConfig.B, slotConfig.F)
                } else if (offset >= slotConfig.V - 1 && collapseOffset >= slotConfig.I) {
                    Triple(slotConfig.C, slotConfig.S, slotConfig.D)
                } else {
                    Triple(null, null, null)
                }

                if (measurable != null) Placement(measurable, anchor, index!!.Code) else null
            }
            else -> throw hc1(0)
        } ?: return null

        // For example, with the placement's high half at 40 and currentOffset 100, the remainder
        // is 60 >= 0, so the placement stays valid if size is also below maxItems.
        placement.valid = offset >= 0 && (size == 0 || currentOffset - (placement.position shr 32).toInt() >= 0 && size < maxItems)

        return placement
    }

    fun tryPlace(isFront: Boolean, offset: Int, requiredOffset: Long, constraints: vF0?, overflowOffset: Int, targetPosition: Int, targetSize: Int, isOnlyWrapped: Boolean, canPlaceInNextLine: Boolean): PlacementResult {
        val totalOffset = targetSize + targetPosition

        // Missing constraints are reported as both placed and wrapped.
        if (constraints == null) return PlacementResult(placed = true, wrapped = true)

        val constraintValue = constraints.Code
        // The line is examined when the slot type is Visible, or when fewer than levels lines are
        // used and the required low half covers the constraint's low half. Otherwise the method
        // falls through to placed and wrapped.
        if (slotConfig.Code == Rp0.Code.Visible || overflowOffset < levels && (requiredOffset and 0xffffffffL).toInt() - (constraintValue and 0xffffffffL).toInt() >= 0) {
            // A wrap is needed when the line already has items and either holds maxItems or lacks
            // room. For example, a required high half of 80 against a constraint of 100 gives -20.
            if (offset != 0 && (offset >= maxItems || (requiredOffset shr 32).toInt() - (constraintValue shr 32).toInt() < 0)) {
                if (isOnlyWrapped) {
                    return PlacementResult(placed = true, wrapped = true)
                }

                val requiredSize = vF0.Code(
                    eN.F(startOffset),
                    (requiredOffset and 0xffffffffL).toInt() - padLeft - targetSize
                )
                val constraintOffset = vF0.Code(
                    (constraintValue shr 32).toInt() - padTop,
                    (constraintValue and 0xffffffffL).toInt()
                )
                // The retry starts the next line at offset 0 with isOnlyWrapped set, so it goes at
                // most one more line deep.
                val newPlacement = tryPlace(isFront, 0, requiredSize, vF0(constraintOffset), overflowOffset + 1, totalOffset, 0, true, false)
                return PlacementResult(true, newPlacement.wrapped)
            }

            val availableOffset = (constraintValue and 0xffffffffL).toInt()
            // Example: targetSize 10, availableOffset 25 and targetPosition 5 give 25 + 5 = 30.
            val newAvailableOffset = maxOf(targetSize, availableOffset) + targetPosition
            val nextValidOffset = when {
                canPlaceInNextLine -> null
                else -> slotConfig.Code(overflowOffset, newAvailableOffset, isFront)
            }

            if (nextValidOffset != null && (offset + 1 >= maxItems || (requiredOffset shr 32).toInt() - (constraintValue shr 32).toInt() - padTop - (nextValidOffset.Code shr 32).toInt() < 0)) {
                if (canPlaceInNextLine) {
                    return PlacementResult(true, true)
                }
                val newPlacement = tryPlace(false, 0, vF0.Code(eN.F(startOffset), (requiredOffset and 0xffffffffL).toInt() - padLeft - maxOf(targetSize, availableOffset)), nextValidOffset, overflowOffset + 1, newAvailableOffset, 0, true, true)
                // Both flags take the wrapped result of the next-line attempt.
                return PlacementResult(newPlacement.wrapped, newPlacement.wrapped)
            }

            // The item fits on the current line, so neither flag is set.
            return PlacementResult(placed = false, wrapped = false)
        }

        return PlacementResult(placed = true, wrapped = true)
    }

    class PlacementResult(
        val placed: Boolean,
        val wrapped: Boolean
    )

    class Placement(
        val measurable: o01,
        val anchor: Fn1?,
        val position: Long
    ) {
        /**
         * Stays true until createPlacement replaces it with its offset and size check.
         */
        var valid: Boolean = true
    }
}
