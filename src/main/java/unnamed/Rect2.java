/*
 * Immutable float rectangle given by its four edges, with value equality, intersection,
 * translation and hit testing; offsets arrive packed in a long and are unpacked through
 * Dimensions.
 */
package unnamed;

import androidx.compose.ui.geometry.OffsetKt;

import org.jetbrains.annotations.NotNull;

public final class Rect2 {

    @NotNull
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @NotNull
    public final Rect2 intersect(@NotNull Rect2 other) {
        // Disjoint inputs are not checked: (0,0,10,10) with (20,20,30,30) gives (20,20,10,10),
        // which isEmpty reports as empty.
        return new Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        // Zero width or zero height also counts as empty, and so do inverted edges.
        return this.left >= this.right || this.top >= this.bottom;
    }

    public final boolean contains(long offset) {
        // Half-open test: the left and top edges are inside and the right and bottom edges are
        // not, so the point (10,5) lies outside (0,0,10,10).
        return Dimensions.getX(offset) >= this.left && Dimensions.getX(offset) < this.right && Dimensions.getY(offset) >= this.top && Dimensions.getY(offset) < this.bottom;
    }

    @NotNull
    public final Rect2 translateByOffset(long offset) {
        return new Rect2(Dimensions.getX(offset) + this.left, Dimensions.getY(offset) + this.top, Dimensions.getX(offset) + this.right, Dimensions.getY(offset) + this.bottom);
    }

    @NotNull
    public final Rect2 translate(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final float height() {
        return this.bottom - this.top;
    }

    public final boolean overlaps(@NotNull Rect2 other) {
        float f = this.left;
        float f2 = other.right;
        if (f >= f2) {
            return false;
        }
        float f3 = other.left;
        float f4 = this.right;
        // Rectangles that only share an edge do not overlap: (0,0,10,10) and (10,0,20,10) return
        // false here, because 10 >= 10.
        if (f3 >= f4) {
            return false;
        }
        float f5 = this.top;
        float f6 = other.bottom;
        return !(this.bottom <= other.top) && !(f6 <= f5);
    }

    public final long center() {
        // For (2,4,10,8), width 8 and height 4 give the center (6,6).
        return OffsetKt.Offset(width() / 2.0f + this.left, height() / 2.0f + this.top);
    }

    public final float width() {
        return this.right - this.left;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) other;
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches the
        // bit-based Float.hashCode used below.
        return Float.compare(this.left, rect2.left) == 0 && Float.compare(this.top, rect2.top) == 0 && Float.compare(this.right, rect2.right) == 0 && Float.compare(this.bottom, rect2.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.left);
        int i = hashCode * 31;
        int h1 = (Float.hashCode(this.top) + i) * 31;
        int h = (Float.hashCode(this.right) + h1) * 31;
        return Float.hashCode(this.bottom) + h;
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints the rectangle in the Rect.fromLTRB form, with each edge formatted by
        // CommonUtils.formatFloat.
        return "Rect.fromLTRB(" + CommonUtils.INSTANCE.formatFloat(this.left) + ", " + CommonUtils.INSTANCE.formatFloat(this.top) + ", " + CommonUtils.INSTANCE.formatFloat(this.right) + ", " + CommonUtils.INSTANCE.formatFloat(this.bottom) + ")";
    }
}
