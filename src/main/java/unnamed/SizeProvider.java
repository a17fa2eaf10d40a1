/*
 * Supplies preferred width and height, plus minimum and maximum measurements that depend on layout
 * direction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.LayoutDirection;

public interface SizeProvider {
   float getPreferredHeight();

   float measureMax(@NotNull LayoutDirection layoutDirection);

   float measureMin(@NotNull LayoutDirection layoutDirection);

   float getPreferredWidth();
}
