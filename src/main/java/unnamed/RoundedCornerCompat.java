/*
 * Reads the top-right display corner, position 1 in RoundedCorner, from window insets; returns
 * null when there is none.
 */
package unnamed;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class RoundedCornerCompat {
    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }
}
