/*
 * Static holder for a single ImageVector, which is null until assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ThemeHolder {
    public static ImageVector content;
}
