/*
 * Singleton ButtonSpec whose getters hand back shared constants: one MapPadding built from 32, 12,
 * 32, 12 and a size of 48 for both the small and the large variant.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultPaddingSpec implements ButtonSpec {
    @NotNull
    public static final DefaultPaddingSpec INSTANCE = new DefaultPaddingSpec();
    @NotNull
    public static final MapPadding padding = new MapPadding(32, 12, 32, 12);
    public static final float smallSize = 48;
    /**
     * Aliases smallSize, so both sizes read 48.
     */
    public static final float largeSize = smallSize;

    @Override
    @NotNull
    public final MapPadding getPadding() {
        return padding;
    }

    @Override
    public final float getLargeSize() {
        return largeSize;
    }

    @Override
    public final float getSmallSize() {
        return smallSize;
    }
}
