/*
 * Extends BoxScope with getters for the inputs used to draw a Painter in a box, such as scaling,
 * alignment, filter and opacity. getContentDescription and getBrush lack NotNull, so callers
 * should handle null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.foundation.layout.BoxScope;

public interface ThemedSurface extends BoxScope {
    @NotNull
    Painter getShape();

    @NotNull
    ContentScale getColors();

    @NotNull
    Alignment getBorder();

    String getContentDescription();

    ColorFilter getBrush();

    float getOpacity();

    boolean isEnabled();
}
