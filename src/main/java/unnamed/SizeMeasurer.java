/*
 * Measures width and height for a density and layout direction, and reports minimum and maximum
 * widths for a density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import org.jetbrains.annotations.NotNull;

public interface SizeMeasurer {
   int measureWidth(@NotNull Density density, @NotNull LayoutDirection dir);

   int measureHeight(@NotNull Density density, @NotNull LayoutDirection dir);

   int getMinWidth(@NotNull Density density);

   int getMaxWidth(@NotNull Density density);
}
