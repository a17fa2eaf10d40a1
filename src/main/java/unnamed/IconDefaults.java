/*
 * Supplies icon defaults: a fixed size of 16 and a tint of the palette's onSurface color at 0.32
 * alpha.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class IconDefaults {
    public static final float iconSize = 16;

    public static long getTint(Composer k) {
        k.startReplaceableGroup(617225966);
        long l = ColorValue.withAlpha(((ColorPalette) k.consume(ColorPaletteLocal.CURRENT)).getOnSurface(), 0.32f);
        k.endReplaceableGroup();
        return l;
    }
}
