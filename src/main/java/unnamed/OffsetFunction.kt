/*
 * Builds an offset on each call by packing the current left and right integer values; the density
 * is ignored.
 */
package unnamed

import androidx.compose.ui.unit.Density

class OffsetFunction(val left: IntValueHolder, val right: IntValueHolder) : (Density) -> PackedOffset {
    override fun invoke(density: Density): PackedOffset = PackedOffset(MiscUtils2.packInts(this.left.intValue(), this.right.intValue()))
}
