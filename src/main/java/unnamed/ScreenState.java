/*
 * Mutable holder pairing a screen's config with its data.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScreenState {
   @NotNull
   public ScreenConfig config;
   public ScreenData data;
}
