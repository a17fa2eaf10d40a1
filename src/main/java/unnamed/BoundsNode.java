package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.unit.IntSizeKt;

/**
 * Holds a packed offset and packed constraints, and derives from them a clamped layout size and a
 * centring pivot. The nested Placement helpers position a node and notify it of visibility.
 */
public abstract class BoundsNode implements ValueProvider4 {

    /**
     * Current offset, packed into a long.
     */
    public long offset;

    /** Current layout constraints. */
    public long constraints;

    /** Current width of the laid out content. */
    public int layoutWidth;

    /** Current height of the laid out content. */
    public int layoutHeight;

    /** Pivot offset packed value. */
    public long pivot;

    /**
     * Create a new BoundsNode with default values.
     */
    public BoundsNode() {
        // The offset starts as both halves zero, so the first updateBounds clamps a 0 x 0 request.
        offset = IntSizeKt.IntSize(0, 0);
        constraints = PlacementDefaults.DEFAULT_CONSTRAINTS;
        pivot = 0L;
    }

    /** Low 32 bits of the packed offset. */
    public int getX() {
        return (int) (offset & 0xFFFFFFFFL);
    }

    /** High 32 bits of the packed offset. */
    public int getY() {
        return (int) (offset >> 32);
    }

    /**
     * Update bounds based on current offset and constraints.
     */
    public final void updateBounds() {
        // The high half of offset is clamped to the width range and the low half to the height
        // range.
        int width = (int) (offset >> 32);
        int clampedWidth = kotlin.ranges.C.S(width, ConstraintsUtils.getMinWidth(constraints), ConstraintsUtils.getMaxWidth(constraints));
        layoutWidth = clampedWidth;

        int height = (int) (offset & 0xFFFFFFFFL);
        int clampedHeight = kotlin.ranges.C.S(height, ConstraintsUtils.getMinHeight(constraints), ConstraintsUtils.getMaxHeight(constraints));
        layoutHeight = clampedHeight;

        // The pivot is half the gap between the clamped and the requested size, so the clamped box
        // stays centred on the request. Example: a requested width of 120 clamped to 100 gives
        // (100 - 120) / 2 = -10. Integer division truncates toward zero, so a gap of -15 gives -7.
        pivot = MiscUtils2.packInts((clampedWidth - (int) (offset >> 32)) / 2, (clampedHeight - (int) (offset & 0xFFFFFFFFL)) / 2);
    }

    /**
     * Draw the content at the specified position.
     *
     * @param position The position (packed x, y).
     * @param alpha The alpha value.
     * @param layer Optional layer block.
     */
    public abstract void drawContent(long position, float alpha, Function1<? super AnimatedValueSink, Unit> layer);

    /**
     * Draw content, ignoring the given layer and passing a null layer block.
     */
    public void drawWithLayer(long position, float alpha, @NotNull GraphicsLayer layer) {
        drawContent(position, alpha, null);
    }

    /**
     * Set the offset.
     *
     * @param newOffset New offset (packed x, y).
     */
    public final void setOffset(long newOffset) {
        // Layout is recomputed only when the value actually changes. Setting the same offset again
        // leaves the width, height and pivot untouched.
        if (!IntSize.isSameValue(offset, newOffset)) {
            offset = newOffset;
            updateBounds();
        }
    }

    /**
     * Set the constraints.
     *
     * @param newConstraints New constraints (packed).
     */
    public final void setConstraints(long newConstraints) {
        // As with setOffset, an unchanged value skips updateBounds.
        if (!ConstraintsUtils.isSameValue(constraints, newConstraints)) {
            constraints = newConstraints;
            updateBounds();
        }
    }

    /**
     * Placement object for positioning BoundsNode inside a container.
     */
    public static abstract class Placement {
        /**
         * Forwarded to the node on every placement, whether or not it changed.
         */
        public boolean visible;

        @NotNull
        public abstract LayoutDirection getLayoutDirection();

        public abstract int getParentWidth();

        /**
         * Place at a relative position with the given graphics layer.
         */
        public static void placeWithGraphicsLayer(
            Placement placement, BoundsNode node, long position, GraphicsLayer layer) {
            // In a non-Ltr layout the x coordinate is mirrored inside the parent. A parent width
            // of 0 disables mirroring, because there is no width to mirror against.
            if (placement.getLayoutDirection() != LayoutDirection.Ltr
                && placement.getParentWidth() != 0) {
                // Example: parent 300, node width 100, x 20 gives 300 - 100 - 20 = 180. The y half
                // is kept unchanged.
                int flipped = placement.getParentWidth() - node.layoutWidth - (int) (position >> 32);
                position = MiscUtils2.packInts(flipped, (int) (position & 0xFFFFFFFFL));
                // The node receives its visibility before drawContent runs, in both branches.
                applyVisibility(placement, node);
                // The pivot is applied after mirroring, and alpha is always passed as 0f.
                node.drawWithLayer(OffsetMath.applyPivot(position, node.pivot), 0f, layer);
            } else {
                applyVisibility(placement, node);
                node.drawWithLayer(OffsetMath.applyPivot(position, node.pivot), 0f, layer);
            }
        }

        /**
         * Place at a relative position.
         */
        public static void placeRelative(Placement placement, BoundsNode node, long position) {
            if (placement.getLayoutDirection() != LayoutDirection.Ltr
                && placement.getParentWidth() != 0) {
                int flipped = placement.getParentWidth() - node.layoutWidth - (int) (position >> 32);
                position = MiscUtils2.packInts(flipped, (int) (position & 0xFFFFFFFFL));
                applyVisibility(placement, node);
                node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, null);
            } else {
                applyVisibility(placement, node);
                node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, null);
            }
        }

        /**
         * Place at an absolute position within the container.
         */
        public static void placeAbsolute(Placement placement, BoundsNode node, int x, int y) {
            // Absolute placement never mirrors, whatever the layout direction.
            long position = MiscUtils2.packInts(x, y);
            applyVisibility(placement, node);
            node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, null);
        }

        /**
         * Place at an absolute position with a null layer block.
         */
        public static void placeAt(Placement placement, BoundsNode node, long position) {
            applyVisibility(placement, node);
            node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, null);
        }

        /**
         * Place at a relative position with the default layer block.
         */
        public static void placeWithLayerDefault(
            Placement placement, BoundsNode node, long position) {
            Function1 layer = PlacementDefaults.DEFAULT_LAYER_BLOCK;
            if (placement.getLayoutDirection() != LayoutDirection.Ltr
                && placement.getParentWidth() != 0) {
                int flipped = placement.getParentWidth() - node.layoutWidth - (int) (position >> 32);
                position = MiscUtils2.packInts(flipped, (int) (position & 0xFFFFFFFFL));
                applyVisibility(placement, node);
                node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, layer);
            } else {
                applyVisibility(placement, node);
                node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, layer);
            }
        }

        /**
         * Place at a relative position given as x and y, with the default layer block.
         */
        public static void placeWithLayerOffset(Placement placement, BoundsNode node, int x, int y) {
            Function1 layer = PlacementDefaults.DEFAULT_LAYER_BLOCK;
            long position = MiscUtils2.packInts(x, y);
            if (placement.getLayoutDirection() != LayoutDirection.Ltr
                && placement.getParentWidth() != 0) {
                int flipped = placement.getParentWidth() - node.layoutWidth - (int) (position >> 32);
                position = MiscUtils2.packInts(flipped, (int) (position & 0xFFFFFFFFL));
                applyVisibility(placement, node);
                node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, layer);
            } else {
                applyVisibility(placement, node);
                node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, layer);
            }
        }

        /**
         * Place at an absolute position with the default layer block.
         */
        public static void placeWithLayer(Placement placement, BoundsNode node, long position) {
            Function1 layer = PlacementDefaults.DEFAULT_LAYER_BLOCK;
            applyVisibility(placement, node);
            node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, layer);
        }

        /**
         * Place with a custom layer block; flag bit 8 selects the default block.
         */
        public static void placeWithBlock(
            Placement placement, BoundsNode node, int x, int y, Function1 layer, int flags) {
            // A mask value of 8 replaces the supplied layer with the default one, even when the
            // supplied layer is non-null.
            Function1 layerBlock = (flags & 8) != 0 ? PlacementDefaults.DEFAULT_LAYER_BLOCK : layer;
            long position = MiscUtils2.packInts(x, y);
            applyVisibility(placement, node);
            node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, layerBlock);
        }

        /**
         * Place at a relative position given as x and y.
         */
        public static void placeWithOffset(Placement placement, BoundsNode node, int x, int y) {
            long position = MiscUtils2.packInts(x, y);
            if (placement.getLayoutDirection() != LayoutDirection.Ltr
                && placement.getParentWidth() != 0) {
                int flipped = placement.getParentWidth() - node.layoutWidth - (int) (position >> 32);
                position = MiscUtils2.packInts(flipped, (int) (position & 0xFFFFFFFFL));
                applyVisibility(placement, node);
                node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, null);
            } else {
                applyVisibility(placement, node);
                node.drawContent(OffsetMath.applyPivot(position, node.pivot), 0f, null);
            }
        }

        /**
         * Only nodes implementing VisibilityListener2 are told; any other node is placed with no
         * notification.
         */
        public static final void applyVisibility(Placement placement, BoundsNode node) {
            if (node instanceof VisibilityListener2) {
                ((VisibilityListener2) node).onVisibilityChanged(placement.visible);
            }
        }
    }
}
