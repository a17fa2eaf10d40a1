/*
 * Placement lambda that positions five groups of already measured nodes inside a BoundsNode.Scope.
 * Each call reads the current height from heightProvider. It derives the bottom group's x from the
 * alignment code and its y from the spacing and top padding, and it derives the end group's
 * position from the container height and the current scroll direction. Groups are placed in a
 * fixed order: start, top, center, bottom, end, and a null top or bottom list is skipped. No state
 * is kept between calls, so every pass recomputes all offsets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ColumnPlacer extends Lambda implements Function1 {
    public final Function0<Float> $heightProvider;
    public final List<BoundsNode> $startItems;
    public final List<BoundsNode> $topItems;
    public final List<BoundsNode> $centerItems;
    public final List<BoundsNode> $bottomItems;
    public final List<BoundsNode> $endItems;
    public final int $verticalArrangementPadding;
    public final ComposeSlotFactory $density;
    public final int $alignment;
    public final int $containerHeight;
    public final float $paddingTop;
    public final int $paddingSide;
    public final int $automationLineHeight;
    public final ScrollStateHolder $state;
    public final int $scrollOffset;
    public final int $itemsHeight;
    public final int $itemSpacing;
    public final int $itemHeight;
    public final int $bottomPadding;

    public ColumnPlacer(Function0 heightProvider, int alignment, ComposeSlotFactory density, int containerHeight, int automationLineHeight, float paddingTop, int itemSpacing, int itemHeight, ScrollStateHolder state, int scrollOffset, int itemsHeight, ArrayList startItems, ArrayList topItems, ArrayList centerItems, ArrayList bottomItems, ArrayList endItems, int verticalArrangementPadding) {
        super(1);
        this.$heightProvider = heightProvider;
        this.$alignment = alignment;
        this.$density = density;
        this.$containerHeight = containerHeight;
        this.$automationLineHeight = automationLineHeight;
        this.$paddingTop = paddingTop;
        this.$itemSpacing = itemSpacing;
        this.$itemHeight = itemHeight;
        this.$state = state;
        this.$scrollOffset = scrollOffset;
        this.$itemsHeight = itemsHeight;
        this.$startItems = startItems;
        this.$topItems = topItems;
        this.$centerItems = centerItems;
        this.$bottomItems = bottomItems;
        this.$endItems = endItems;
        this.$verticalArrangementPadding = verticalArrangementPadding;
        this.$paddingSide = 0;
        this.$bottomPadding = 0;
    }

    @Override
    public final Object invoke(Object scope) {
        this.invoke((BoundsNode.Scope) scope);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull BoundsNode.Scope scope) {
        // Height is read on every pass, so changes from the provider take effect without
        // rebuilding the lambda; 12.6 rounds to 13.
        int height = MathUtils.roundToInt(((Number) this.$heightProvider.invoke()).floatValue());
        int alignment = this.$alignment;
        int bottomX;
        // Alignment 0 puts the bottom group one GAP in, and 1 centres it: with container 200 and
        // line height 40 it lands at 80. Any other value places it one GAP before the far edge, at
        // 200 - 40 - GAP.
        if (Utils.areEqual(alignment, 0)) {
            bottomX = this.$density.roundToPx(Dimensions.GAP);
        } else if (Utils.areEqual(alignment, 1)) {
            bottomX = (this.$containerHeight - this.$automationLineHeight) / 2;
        } else {
            bottomX = this.$containerHeight;
            int lineHeight = this.$automationLineHeight;
            int gap = this.$density.roundToPx(Dimensions.GAP);
            bottomX = bottomX - lineHeight - gap;
        }

        float paddingTopPx = this.$density.toPx(this.$paddingTop);
        int spacing = this.$itemSpacing;
        int halfSpacing = spacing / 2;
        int bottomY;
        // With height 500 and spacing 20, a top padding of 5px gives a y of 500 - 20 - GAP, while
        // a padding of 15px gives 490.
        if (paddingTopPx < (float) halfSpacing) {
            bottomY = height - spacing - this.$density.roundToPx(Dimensions.GAP);
        } else {
            bottomY = height - halfSpacing;
        }

        // End items are centred on the item height: a container of 200 and an item of 48 give x
        // 76.
        int endX = (this.$containerHeight - this.$itemHeight) / 2;
        // Only the first two ScrollDirection ordinals are handled; any other ordinal throws
        // IllegalBranchException.
        int ordinal = ((ScrollDirection) this.$state.controller.scrollDirection.getValue()).ordinal();
        int scrollOffset = this.$scrollOffset;
        int endY;
        // Ordinal 1 measures from itemsHeight, and ordinal 0 from the bottom group's y. Both are
        // then shifted up by scrollOffset, so 490 - 30 gives 460.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalBranchException(0);
            }
            endY = this.$itemsHeight - scrollOffset;
        } else {
            endY = bottomY - scrollOffset;
        }

        Iterator<BoundsNode> iterator = this.$startItems.iterator();
        while (iterator.hasNext()) {
            BoundsNode item = iterator.next();
            // Start items share x 0 and sit lower by the vertical arrangement padding only.
            BoundsNode.Scope.place$default(scope, item, 0, this.$verticalArrangementPadding);
        }

        List<BoundsNode> topItems = this.$topItems;
        if (topItems != null) {
            iterator = topItems.iterator();
            while (iterator.hasNext()) {
                BoundsNode item = iterator.next();
                BoundsNode.Scope.place$default(scope, item, 0, 0);
            }
        }

        iterator = this.$centerItems.iterator();
        while (iterator.hasNext()) {
            BoundsNode item = iterator.next();
            // Center items start exactly at the current height, below anything placed at y 0.
            BoundsNode.Scope.place$default(scope, item, 0, height);
        }

        List<BoundsNode> bottomItems = this.$bottomItems;
        if (bottomItems != null) {
            iterator = bottomItems.iterator();
            while (iterator.hasNext()) {
                BoundsNode item = iterator.next();
                BoundsNode.Scope.place$default(scope, item, bottomX, bottomY);
            }
        }

        iterator = this.$endItems.iterator();
        while (iterator.hasNext()) {
            BoundsNode item = iterator.next();
            BoundsNode.Scope.place$default(scope, item, endX, endY);
        }
    }
}
