package unnamed;

import androidx.compose.ui.layout.ScaleFactorKt;

import org.jetbrains.annotations.NotNull;

/**
 * Turns a source size and a destination size, each packed into a long, into a packed scale factor;
 * Companion holds one shared instance for each strategy.
 */
public interface ScaleMode {

    long computeScale(long srcSize, long dstSize);

    /**
     * crop, fit and inside share the same computeScale for every call, because none of them keeps
     * any state.
     */
    public static final class Companion {

        @NotNull
        public static final ScaleCrop crop = new ScaleCrop();

        @NotNull
        public static final ScaleFit fit = new ScaleFit();

        @NotNull
        public static final ScaleInside inside = new ScaleInside();

        /**
         * Applies no scaling: the factor is 1 on both axes.
         */
        @NotNull
        public static final ScaleMode none = new ScaleMode() {
            @Override
            public final long computeScale(long srcSize, long dstSize) {
                return ScaleFactorKt.ScaleFactor(1.0f, 1.0f);
            }
        };

        /**
         * Each axis is scaled on its own, so the aspect ratio can change: 100x50 into 200x200
         * gives 2 across and 4 down.
         */
        @NotNull
        public static final ScaleMode fillBounds = new ScaleMode() {
            @Override
            public final long computeScale(long srcSize, long dstSize) {
                return ScaleFactorKt.ScaleFactor(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
            }
        };
    }
}
