/*
 * Point-in-rectangle test with inclusive edges, so a point lying exactly on any side counts as
 * inside.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class BoundsChecker {
    public static final boolean contains(@NotNull Rect2 rect, float x, float y) {
        return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y;
    }
}
