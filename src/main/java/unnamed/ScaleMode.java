package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScaleMode {

    long computeScale(long srcSize, long dstSize);

    public static final class Companion {

        @NotNull
        public static final ScaleCrop crop = new ScaleCrop();

        @NotNull
        public static final ScaleFit fit = new ScaleFit();

        @NotNull
        public static final ScaleInside inside = new ScaleInside();

        @NotNull
        public static final bo0 none = new bo0();

        /**
         * Scales width and height independently, so aspect ratio can change; a zero source side
         * gives infinity or NaN.
         */
        @NotNull
        public static final ScaleMode fillBounds = new ScaleMode() {
            @Override
            public final long computeScale(long srcSize, long dstSize) {
                return d0.I(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
            }
        };
    }
}
