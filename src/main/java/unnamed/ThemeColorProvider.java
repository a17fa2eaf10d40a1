/*
 * Singleton that picks a content alpha set and a tint from ColorValue.DEFAULT_COLOR, each inside
 * its own replaceable Compose group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;

public final class ThemeColorProvider implements ContentColorTheme {
    @NotNull
    public static final ThemeColorProvider INSTANCE = new ThemeColorProvider();

    @Override
    @NotNull
    public final AlphaSet getContentColor(Composer composer) {
        composer.startReplaceableGroup(-1629816343);
        // A luminance above 0.5 selects the light-color alpha set; anything else selects the dark
        // one.
        AlphaSet alphaSet = Coroutines.luminance(ColorValue.DEFAULT_COLOR) > 0.5d ? AlphaSets.FOR_LIGHT_COLOR : AlphaSets.FOR_DARK_COLOR;
        composer.endReplaceableGroup();
        return alphaSet;
    }

    @Override
    public final long getTintColor(Composer composer) {
        composer.startReplaceableGroup(2042140174);
        long color = ColorValue.DEFAULT_COLOR;
        // The luminance result is discarded; the default color is returned unchanged.
        Coroutines.luminance(color);
        composer.endReplaceableGroup();
        return color;
    }
}
