package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Return types, not getter names, define each value. Only shape, colors and border are declared
 * non-null.
 */
public interface ThemedSurface extends BoxScope {
    @NotNull
    Painter getShape();

    @NotNull
    ContentScale getColors();

    @NotNull
    Alignment getBorder();

    String getContentDescription();

    ColorFilter2 getBrush();

    float getOpacity();

    boolean isEnabled();
}
