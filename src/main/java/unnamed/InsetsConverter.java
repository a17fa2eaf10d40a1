/*
 * Copies the four edges of an androidx Insets into a new IntRect, passing them in left, top,
 * right, bottom order.
 */
package unnamed;

import androidx.core.graphics.Insets;

import org.jetbrains.annotations.NotNull;

/**
 * Converts {@link Insets} to an {@link IntRect}.
 */

public final class InsetsConverter {
    @NotNull
    public static final IntRect toRect(@NotNull Insets insets) {
        int left = insets.left;
        int right = insets.right;
        int bottom = insets.bottom;
        int top = insets.top;
        return new IntRect(left, top, right, bottom);
    }

}
