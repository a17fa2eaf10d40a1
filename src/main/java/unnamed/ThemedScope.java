package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ThemedScope extends Modifier2.Element {
    /**
     * Modifier element that exposes a non-null color scheme.
     */
    @NotNull
    ColorSchemeData getColorScheme();
}
