/*
 * Modifier element that exposes a non-null ColorSchemeData through getColorScheme.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public interface ThemedScope extends Modifier.Element {
    @NotNull
    ColorSchemeData getColorScheme();
}
