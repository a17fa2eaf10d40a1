package unnamed;

public final class IconDefaults {
    public static final float iconSize = 16;

    public static long getTint(Composer k) {
        k.startGroup(617225966);
        long l = ColorValue.withAlpha(((ColorPalette) k.consume(ColorPaletteLocal.CURRENT)).getOnSurface(), 0.32f);
        k.endGroup();
        return l;
    }
}
