/*
 * Fixed selection-handle size and the semantics key for selection-handle info.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import org.jetbrains.annotations.NotNull;

public final class SelectionHandleDefaults {
    public static final float handleHeight = 25;
    /**
     * Width equals height, so the handle box is square, 25 by 25.
     */
    public static final float handleWidth = handleHeight;


    @NotNull
    public static final SemanticsPropertyKey<SelectionHandleInfo> KEY = new SemanticsPropertyKey<>("SelectionHandleInfo", false);
}
