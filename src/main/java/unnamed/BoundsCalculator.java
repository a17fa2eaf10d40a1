/*
 * Takes a layout node's measured rectangle, maps its corners through the coordinates' convert call
 * and returns the converted corners as new Anchors.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class BoundsCalculator {

    @NotNull
    public static final Anchors calculate(@NotNull LayoutCoordinates m) {
        Anchors anchors = ConstraintsOffset.measure(m);
        // Each corner's two floats are packed into one long so convert can map the corner as a
        // single value; the top-left and bottom-right corners are converted separately.
        long topLeft = MiscUtils.packFloats(anchors.left, anchors.top);
        long bottomRight = MiscUtils.packFloats(anchors.right, anchors.bottom);
        long convertedTopLeft = m.convert(topLeft);
        long convertedBottomRight = m.convert(bottomRight);
        return new Anchors(
            Rd1.Z(convertedTopLeft),
            Rd1.B(convertedTopLeft),
            Rd1.Z(convertedBottomRight),
            Rd1.B(convertedBottomRight)
        );
    }
}
