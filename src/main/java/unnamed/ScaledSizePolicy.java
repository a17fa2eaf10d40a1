/*
 * Layout node that sizes its child to a fixed width-to-height ratio, scale. Four helpers each
 * derive a candidate size from one bound (max height, max width, min height, min width). A
 * candidate is packed with the width in the high 32 bits, and 0L means none. measure tries the
 * candidates in an order set by preferHeightFirst, pins the constraints to the first nonzero one,
 * measures the child and places it at the origin. The intrinsic methods convert a given dimension
 * through the ratio.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;
import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;

public final class ScaledSizePolicy extends Modifier.Node implements SizeMeasuringNode {
    public float scale;
    public boolean preferHeightFirst;

    /**
     * Width comes from the max height: maxHeight 100 with scale 1.5 gives 150 by 100. An unbounded
     * height, a width rounding to 0 or less, or, when strict, a size that fits rejects all give
     * 0L.
     */
    public final long scaleMaxWidth(long constraints, boolean strict) {
        int maxHeight = ConstraintsUtils.maxHeight(constraints);
        if (maxHeight == Integer.MAX_VALUE) {
            return 0L;
        }
        int round = Math.round(maxHeight * this.scale);
        if (round <= 0) {
            return 0L;
        }
        long size = ContextProvider.packSize(round, maxHeight);
        if (!strict || ConstraintsOffset.fits(constraints, size)) {
            return size;
        }
        return 0L;
    }

    /**
     * Height comes from the max width: maxWidth 150 with scale 1.5 gives 150 by 100, with the same
     * rejections as above.
     */
    public final long shrinkMaxWidth(long constraints, boolean strict) {
        int maxWidth = ConstraintsUtils.maxWidth(constraints);
        if (maxWidth == Integer.MAX_VALUE) {
            return 0L;
        }
        int round = Math.round(maxWidth / this.scale);
        if (round <= 0) {
            return 0L;
        }
        long size = ContextProvider.packSize(maxWidth, round);
        if (!strict || ConstraintsOffset.fits(constraints, size)) {
            return size;
        }
        return 0L;
    }

    /**
     * Same as scaleMaxWidth but from the min height and with no unbounded check: minHeight 40 with
     * scale 0.5 gives 20 by 40, and minHeight 0 gives 0L.
     */
    public final long scaleMaxHeight(long constraints, boolean strict) {
        int minHeight = ConstraintsUtils.minHeight(constraints);
        int round = Math.round(minHeight * this.scale);
        if (round <= 0) {
            return 0L;
        }
        long size = ContextProvider.packSize(round, minHeight);
        if (!strict || ConstraintsOffset.fits(constraints, size)) {
            return size;
        }
        return 0L;
    }

    /**
     * Height comes from the min width divided by the scale; a result rounding to 0 or less gives
     * 0L.
     */
    public final long shrinkMaxHeight(long constraints, boolean strict) {
        int minWidth = ConstraintsUtils.minWidth(constraints);
        int round = Math.round(minWidth / this.scale);
        if (round <= 0) {
            return 0L;
        }
        long size = ContextProvider.packSize(minWidth, round);
        if (!strict || ConstraintsOffset.fits(constraints, size)) {
            return size;
        }
        return 0L;
    }

    @Override
    public final int minIntrinsicWidth(@NotNull MeasureScope2 measureScope2, @NotNull IntrinsicSizeSource intrinsicSizeSource, int i) {
        // Given a height, the width is height times scale, for example 100 with scale 1.5 gives
        // 150; an unbounded height defers to the child's own intrinsic.
        return i != Integer.MAX_VALUE ? Math.round(i * this.scale) : intrinsicSizeSource.minIntrinsicWidth(i);
    }

    @Override
    @NotNull
    public final MeasuredLayout measure(@NotNull SurfaceFactory surfaceFactory, @NotNull Measurable measurable2, long constraints) {
        long size;
        long fallback;
        // Try each candidate size in turn: first those that fit the constraints, then any positive one.
        if (this.preferHeightFirst) {
            size = scaleMaxWidth(constraints, true);
            if (PackedSize.equal(size, 0L)) {
                size = shrinkMaxWidth(constraints, true);
                if (PackedSize.equal(size, 0L)) {
                    size = scaleMaxHeight(constraints, true);
                    if (PackedSize.equal(size, 0L)) {
                        size = shrinkMaxHeight(constraints, true);
                        if (PackedSize.equal(size, 0L)) {
                            size = scaleMaxWidth(constraints, false);
                            if (PackedSize.equal(size, 0L)) {
                                size = shrinkMaxWidth(constraints, false);
                                if (PackedSize.equal(size, 0L)) {
                                    size = scaleMaxHeight(constraints, false);
                                    if (PackedSize.equal(size, 0L)) {
                                        size = shrinkMaxHeight(constraints, false);
                                        fallback = 0;
                                        if (PackedSize.equal(size, 0L)) {
                                            size = fallback;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            size = shrinkMaxWidth(constraints, true);
            if (PackedSize.equal(size, 0L)) {
                size = scaleMaxWidth(constraints, true);
                if (PackedSize.equal(size, 0L)) {
                    size = shrinkMaxHeight(constraints, true);
                    if (PackedSize.equal(size, 0L)) {
                        size = scaleMaxHeight(constraints, true);
                        if (PackedSize.equal(size, 0L)) {
                            size = shrinkMaxWidth(constraints, false);
                            if (PackedSize.equal(size, 0L)) {
                                size = scaleMaxWidth(constraints, false);
                                if (PackedSize.equal(size, 0L)) {
                                    size = shrinkMaxHeight(constraints, false);
                                    if (PackedSize.equal(size, 0L)) {
                                        size = scaleMaxHeight(constraints, false);
                                        fallback = 0;
                                        if (PackedSize.equal(size, 0L)) {
                                            size = fallback;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When every candidate is 0L, the incoming constraints reach the child unchanged.
        if (!PackedSize.equal(size, 0L)) {
            int width = (int) (size >> 32);
            int height = (int) (size & 4294967295L);
            if (width < 0 || height < 0) {
                Failures.throwIllegalArgument("width(" + width + ") and height(" + height + ") must be >= 0");
                throw null;
            }
            // Equal min and max bounds force the child to exactly the chosen size.
            constraints = ConstraintsKt.Constraints(width, width, height, height);
        }
        BoundsNode node = measurable2.measure(constraints);
        // The reported size is the child's measured size, not the candidate, and PlacementBlock
        // places the child at the origin.
        return SurfaceFactory.createSurfaceDefault(surfaceFactory, node.width, node.height, new PlacementBlock(node));
    }

    @Override
    public final int maxIntrinsicWidth(@NotNull MeasureScope2 measureScope2, @NotNull IntrinsicSizeSource intrinsicSizeSource, int i) {
        return i != Integer.MAX_VALUE ? Math.round(i * this.scale) : intrinsicSizeSource.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(@NotNull MeasureScope2 measureScope2, @NotNull IntrinsicSizeSource intrinsicSizeSource, int i) {
        // Given a width, the height is width divided by scale, for example 150 with scale 1.5
        // gives 100.
        return i != Integer.MAX_VALUE ? Math.round(i / this.scale) : intrinsicSizeSource.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicHeight(@NotNull MeasureScope2 measureScope2, @NotNull IntrinsicSizeSource intrinsicSizeSource, int i) {
        return i != Integer.MAX_VALUE ? Math.round(i / this.scale) : intrinsicSizeSource.maxIntrinsicHeight(i);
    }
}
