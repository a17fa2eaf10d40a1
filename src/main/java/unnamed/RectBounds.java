/*
 * Point-in-rectangle test; a point lying on any edge counts as inside.
 */
package unnamed;

public final class RectBounds {
    public static final boolean contains(Rect2 rect, float x, float y) {
        return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y;
    }
}
