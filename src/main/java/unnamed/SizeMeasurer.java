package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Reports width and height for a density and direction, plus width bounds.
 */
public interface SizeMeasurer {
   int measureWidth(@NotNull ScreenDensity density, @NotNull DirectionMode dir);

   int measureHeight(@NotNull ScreenDensity density, @NotNull DirectionMode dir);

   int getMinWidth(@NotNull ScreenDensity density);

   int getMaxWidth(@NotNull ScreenDensity density);
}
