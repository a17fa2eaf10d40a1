/*
 * Converts packed x/y positions between two layout coordinate spaces and answers text queries
 * against the layout's paragraph. mapPosition goes from endTransform's space into startTransform's
 * and unmapPosition goes the other way. Both return the input unchanged when either coordinates
 * object is null or detached. clampOffset first pins a position to startTransform's clipped bounds
 * as seen from endTransform. isInRange and indexOfPosition clamp, map and then ask the paragraph.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * Maps positions between the coordinate spaces of two layout nodes around a text layout, optionally
 * clamping them to the visible bounds first.
 */
public final class ClampedPositionMapper {

    @NotNull
    public final TextLayoutResult layout;
    /**
     * Null after construction and must be assigned before mapping or clamping has any effect;
     * while it is null, positions pass through and clamping uses Rect2.EMPTY.
     */
    public LayoutCoordinates startTransform;
    public LayoutCoordinates endTransform;

    public ClampedPositionMapper(TextLayoutResult layout, LayoutCoordinates endTransform) {
        this.layout = layout;
        this.startTransform = null;
        this.endTransform = endTransform;
    }

    public final long unmapPosition(long pos) {
        LayoutCoordinates start = startTransform;
        if (start != null) {
            if (!start.isAttached()) {
                start = null;
            }
            if (start != null) {
                LayoutCoordinates end = endTransform;
                if (end != null && !end.isAttached()) {
                    end = null;
                }
                if (end != null) {
                    return end.localPositionOf(start, pos);
                }
            }
        }
        return pos;
    }

    public final long clampOffset(long pos) {
        LayoutCoordinates start = startTransform;
        Rect2 startBounds = Rect2.EMPTY;
        if (start != null) {
            if (!start.isAttached()) {
                start = null;
            }
            if (start != null) {
                LayoutCoordinates end = endTransform;
                if (end != null) {
                    // Bounds of startTransform in endTransform's space, clipped; a null result
                    // leaves the EMPTY rectangle in place.
                    Rect2 bounds = end.localBoundingBoxOf(start, true);
                    if (bounds != null) {
                        startBounds = bounds;
                    }
                }
            }
        }

        // Each axis is clamped on its own: with bounds left 0, right 100, top 0, bottom 50, the
        // point (120, -5) becomes (100, 0).
        float newX;
        if (Dimensions.getX(pos) < startBounds.left) {
            newX = startBounds.left;
        } else if (Dimensions.getX(pos) > startBounds.right) {
            newX = startBounds.right;
        } else {
            newX = Dimensions.getX(pos);
        }

        float newY;
        if (Dimensions.getY(pos) < startBounds.top) {
            newY = startBounds.top;
        } else if (Dimensions.getY(pos) > startBounds.bottom) {
            newY = startBounds.bottom;
        } else {
            newY = Dimensions.getY(pos);
        }

        return MiscUtils.packFloats(newX, newY);
    }

    public final boolean isInRange(long pos) {
        long mapped = mapPosition(clampOffset(pos));
        // The line is picked by y only; x must then lie within that line's left and right edges,
        // both inclusive.
        int lineNum = this.layout.paragraph.getLineForVerticalPosition(Dimensions.getY(mapped));
        return Dimensions.getX(mapped) >= this.layout.getLineLeft(lineNum)
                && Dimensions.getX(mapped) <= this.layout.getLineRight(lineNum);
    }

    public final int indexOfPosition(long pos, boolean asClamped) {
        // With asClamped false, positions outside the bounds are mapped as they are before the
        // offset lookup.
        long mapped = mapPosition(asClamped ? clampOffset(pos) : pos);
        return this.layout.paragraph.getOffsetForPosition(mapped);
    }

    public final long mapPosition(long pos) {
        LayoutCoordinates start = startTransform;
        if (start != null) {
            if (!start.isAttached()) {
                start = null;
            }
            if (start != null) {
                LayoutCoordinates end = endTransform;
                if (end != null && !end.isAttached()) {
                    end = null;
                }
                if (end != null) {
                    return start.localPositionOf(end, pos);
                }
            }
        }
        return pos;
    }

}
