/*
 * Measures and places the slots of a scaffold layout when invoked with a BoundsNode.Scope. Top
 * bar, snackbar, FAB, bottom bar and main content are each composed through the
 * ComposeSlotFactory, measured, and reduced to one size taken from their largest placeable. The
 * order matters because later slots use earlier results: the FAB placement goes into the bottom
 * bar's content, the bar heights set the FAB and snackbar offsets, and both bar placeable lists go
 * into the main content wrapper. Each bottom-anchored y is contentPaddingPx minus an offset.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function3;

public final class ScaffoldMeasureBlock extends Lambda implements Function1 {
    public final ComposeSlotFactory scope;
    public final Function2<Composer, Integer, Unit> topBarContent;
    public final Function2<Composer, Integer, Unit> snackbarContent;
    public final Function2<Composer, Integer, Unit> fabContent;
    /**
     * This is not read as a width here. invoke compares it with 0 and 2 to pick the FAB's
     * horizontal position.
     */
    public final int contentWidthPx;
    /**
     * Used as the horizontal extent when FAB x is computed for the end and centered cases.
     */
    public final int contentHeightPx;
    /**
     * Consulted only when a bottom bar exists. When true, the FAB overlaps the bar by half its own
     * height instead of sitting one edge spacing above it.
     */
    public final boolean isFabDocked;
    public final SizeMeasurer layoutPolicy;
    /**
     * Serves as the bottom edge. The snackbar, bottom bar and FAB y values are this minus their
     * offsets, and the main content height is this minus the top bar height.
     */
    public final int contentPaddingPx;
    /**
     * Passed as the constraints value to measureInto. It goes in unchanged for the top and bottom
     * bars, through ConstraintsOffset.offset for the snackbar and FAB, and through
     * ConstraintsUtils.constraints for main content.
     */
    public final long density;
    public final Function2<Composer, Integer, Unit> bottomBarContent;
    public final Function3<PaddingValues, Composer, Integer, Unit> mainContent;

    public ScaffoldMeasureBlock(ComposeSlotFactory composeSlotFactory, Function2<? super Composer, ? super Integer, Unit> function2, Function2<? super Composer, ? super Integer, Unit> function22, Function2<? super Composer, ? super Integer, Unit> function23, int contentWidthPx, int contentHeightPx, boolean z, SizeMeasurer layoutPolicy, int contentPaddingPx, long density, Function2<? super Composer, ? super Integer, Unit> function24, Function3<? super PaddingValues, ? super Composer, ? super Integer, Unit> columnContent) {
        // Arity 1 matches the single scope argument that invoke takes.
        super(1);
        this.scope = composeSlotFactory;
        this.topBarContent = (Function2<Composer, Integer, Unit>) function2;
        this.snackbarContent = (Function2<Composer, Integer, Unit>) function22;
        this.fabContent = (Function2<Composer, Integer, Unit>) function23;
        this.contentWidthPx = contentWidthPx;
        this.contentHeightPx = contentHeightPx;
        this.isFabDocked = z;
        this.layoutPolicy = layoutPolicy;
        this.contentPaddingPx = contentPaddingPx;
        this.density = density;
        this.bottomBarContent = (Function2<Composer, Integer, Unit>) function24;
        this.mainContent = (Function3<PaddingValues, Composer, Integer, Unit>) columnContent;
    }

    @Override
    public final Object invoke(Object obj) {
        BoundsNode.Scope measureScope = (BoundsNode.Scope) obj;

        // Each slot is composed, then measured with measureInto. The loop advances only to the
        // index that call returns, so the call must return a larger index or the loop never ends.
        List<Measurable> topBarMeasurables = this.scope.composeContent(ScaffoldSlot.TopBar, this.topBarContent);
        ArrayList topBarPlaceables = new ArrayList<>(topBarMeasurables.size());
        int topBarCount = topBarMeasurables.size();
        for (int i = 0; i < topBarCount; ) {
            i = RememberHelpers.measureInto(topBarMeasurables.get(i), this.density, topBarPlaceables, i, 1);
        }
        Object tallestTopBar;
        // Picks the tallest top bar placeable. The strict comparison keeps the first of equal
        // heights, so heights 40, 56, 56 give index 1 and topBarHeight 56. An empty slot yields
        // null and a height of 0.
        if (topBarPlaceables.isEmpty()) {
            tallestTopBar = null;
        } else {
            tallestTopBar = topBarPlaceables.get(0);
            int maxHeight = ((BoundsNode) tallestTopBar).layoutHeight;
            int lastIndex = XD.B(topBarPlaceables);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Object item = topBarPlaceables.get(i);
                    int height = ((BoundsNode) item).layoutHeight;
                    if (maxHeight < height) {
                        tallestTopBar = item;
                        maxHeight = height;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        BoundsNode topBarNode = (BoundsNode) tallestTopBar;
        int topBarHeight = topBarNode != null ? topBarNode.layoutHeight : 0;

        List<Measurable> snackbarMeasurables = this.scope.composeContent(ScaffoldSlot.Snackbar, this.snackbarContent);
        ArrayList snackbarPlaceables = new ArrayList<>(snackbarMeasurables.size());
        int snackbarCount = snackbarMeasurables.size();
        for (int i = 0; i < snackbarCount; ) {
            // Snackbar constraints are the density value passed through ConstraintsOffset.offset
            // with two amounts: the negated sum of the policy's measureHeight and measureWidth,
            // and the negated getMaxWidth. They are recomputed for each measurable.
            i = RememberHelpers.measureInto(snackbarMeasurables.get(i), ConstraintsOffset.offset(this.density, -this.layoutPolicy.measureHeight(this.scope, this.scope.getLayoutDirection()) - this.layoutPolicy.measureWidth(this.scope, this.scope.getLayoutDirection()), -this.layoutPolicy.getMaxWidth(this.scope)), snackbarPlaceables, i, 1);
        }
        Object tallestSnackbar;
        // Same first-tallest scan as the top bar. A snackbarHeight of 0 later turns the snackbar
        // offset off.
        if (snackbarPlaceables.isEmpty()) {
            tallestSnackbar = null;
        } else {
            tallestSnackbar = snackbarPlaceables.get(0);
            int maxHeight = ((BoundsNode) tallestSnackbar).layoutHeight;
            int lastIndex = XD.B(snackbarPlaceables);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Object item = snackbarPlaceables.get(i);
                    int height = ((BoundsNode) item).layoutHeight;
                    if (maxHeight < height) {
                        tallestSnackbar = item;
                        maxHeight = height;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        BoundsNode snackbarNode = (BoundsNode) tallestSnackbar;
        int snackbarHeight = snackbarNode != null ? snackbarNode.layoutHeight : 0;

        List<Measurable> fabMeasurables = this.scope.composeContent(ScaffoldSlot.Fab, this.fabContent);
        ArrayList fabPlaceables = new ArrayList<>(fabMeasurables.size());
        int fabCount = fabMeasurables.size();
        for (int i = 0; i < fabCount; ) {
            // FAB measurables get the same offset constraints as the snackbar.
            i = RememberHelpers.measureInto(fabMeasurables.get(i), ConstraintsOffset.offset(this.density, -this.layoutPolicy.measureHeight(this.scope, this.scope.getLayoutDirection()) - this.layoutPolicy.measureWidth(this.scope, this.scope.getLayoutDirection()), -this.layoutPolicy.getMaxWidth(this.scope)), fabPlaceables, i, 1);
        }
        FabPlacementHolder fabPlacement;
        // FAB placement needs at least one placeable. Inside this branch the width comes from the
        // widest placeable and the height from the tallest, and these can be different placeables.
        if (!fabPlaceables.isEmpty()) {
            Object widestFab;
            if (fabPlaceables.isEmpty()) {
                widestFab = null;
            } else {
                widestFab = fabPlaceables.get(0);
                int maxWidth = ((BoundsNode) widestFab).layoutWidth;
                int lastIndex = XD.B(fabPlaceables);
                if (1 <= lastIndex) {
                    int i = 1;
                    while (true) {
                        Object item = fabPlaceables.get(i);
                        int width = ((BoundsNode) item).layoutWidth;
                        if (maxWidth < width) {
                            maxWidth = width;
                            widestFab = item;
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
            }
            BoundsNode widestFabNode = (BoundsNode) widestFab;
            int fabWidth = widestFabNode != null ? widestFabNode.layoutWidth : 0;
            Object tallestFab;
            if (fabPlaceables.isEmpty()) {
                tallestFab = null;
            } else {
                tallestFab = fabPlaceables.get(0);
                int maxHeight = ((BoundsNode) tallestFab).layoutHeight;
                int lastIndex = XD.B(fabPlaceables);
                if (1 <= lastIndex) {
                    int i = 1;
                    while (true) {
                        Object item = fabPlaceables.get(i);
                        int height = ((BoundsNode) item).layoutHeight;
                        if (maxHeight < height) {
                            maxHeight = height;
                            tallestFab = item;
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
            }
            BoundsNode tallestFabNode = (BoundsNode) tallestFab;
            int fabHeight = tallestFabNode != null ? tallestFabNode.layoutHeight : 0;
            // A zero width or height leaves fabPlacement null, so no FAB offset is computed and
            // the bottom bar content receives null.
            if (fabWidth != 0 && fabHeight != 0) {
                // Fab position 0 is start, 2 is end, anything else is centered.
                int x = this.contentWidthPx;
                // Worked example with contentHeightPx 1080, fabWidth 168 and an edge spacing of 48
                // px. The centered case gives (1080 - 168) / 2 = 456. Value 0 in Ltr and value 2
                // outside Ltr give 48. Value 0 outside Ltr and value 2 in Ltr give 1080 - 48 - 168
                // = 864.
                if (!StringResources.areEqual(x, 0)) {
                    if (!StringResources.areEqual(x, 2)) {
                        x = (this.contentHeightPx - fabWidth) / 2;
                    } else if (this.scope.getLayoutDirection() != LayoutDirection.Ltr) {
                        x = this.scope.toPixels(ScaffoldSpacing.EdgeSpacing);
                    } else {
                        x = (this.contentHeightPx - this.scope.toPixels(ScaffoldSpacing.EdgeSpacing)) - fabWidth;
                    }
                } else if (this.scope.getLayoutDirection() == LayoutDirection.Ltr) {
                    x = this.scope.toPixels(ScaffoldSpacing.EdgeSpacing);
                } else {
                    x = (this.contentHeightPx - this.scope.toPixels(ScaffoldSpacing.EdgeSpacing)) - fabWidth;
                }
                fabPlacement = new FabPlacementHolder(x, fabHeight);
            } else {
                fabPlacement = null;
            }
        } else {
            fabPlacement = null;
        }

        // The bottom bar is composed only after the FAB placement is known, because fabPlacement
        // is captured in the content wrapper given to its slot.
        List<Measurable> bottomBarMeasurables = this.scope.composeContent(ScaffoldSlot.BottomBar, new ComposableLambdaImpl(-252607998, true, new ThemedContentLambda4(fabPlacement, this.bottomBarContent)));
        ArrayList bottomBarPlaceables = new ArrayList<>(bottomBarMeasurables.size());
        int bottomBarCount = bottomBarMeasurables.size();
        for (int i = 0; i < bottomBarCount; ) {
            i = RememberHelpers.measureInto(bottomBarMeasurables.get(i), this.density, bottomBarPlaceables, i, 1);
        }
        Object tallestBottomBar;
        // Same scan again, but unlike the other slots an empty bottom bar gives a null height
        // rather than 0. The FAB and snackbar offset cases check for that null.
        if (bottomBarPlaceables.isEmpty()) {
            tallestBottomBar = null;
        } else {
            tallestBottomBar = bottomBarPlaceables.get(0);
            int maxHeight = ((BoundsNode) tallestBottomBar).layoutHeight;
            int lastIndex = XD.B(bottomBarPlaceables);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Object item = bottomBarPlaceables.get(i);
                    int height = ((BoundsNode) item).layoutHeight;
                    if (maxHeight < height) {
                        maxHeight = height;
                        tallestBottomBar = item;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        BoundsNode bottomBarNode = (BoundsNode) tallestBottomBar;
        Integer bottomBarHeight = bottomBarNode != null ? Integer.valueOf(bottomBarNode.layoutHeight) : null;

        Integer fabOffsetFromBottom;
        // Three cases, with FAB height 56, bottom bar 80 and edge 48 px. Docked gives 80 + 56 / 2
        // = 108, and undocked gives 80 + 56 + 48 = 184. Without a bottom bar the offset is 48 + 56
        // plus the policy's getMaxWidth. Odd FAB heights round down when halved.
        if (fabPlacement != null) {
            int placedFabHeight = fabPlacement.height;
            int base;
            int extra;
            if (bottomBarHeight == null) {
                base = this.scope.toPixels(ScaffoldSpacing.EdgeSpacing) + placedFabHeight;
                extra = this.layoutPolicy.getMaxWidth(this.scope);
            } else if (this.isFabDocked) {
                base = bottomBarHeight;
                extra = placedFabHeight / 2;
            } else {
                base = bottomBarHeight.intValue() + placedFabHeight;
                extra = this.scope.toPixels(ScaffoldSpacing.EdgeSpacing);
            }
            fabOffsetFromBottom = extra + base;
        } else {
            fabOffsetFromBottom = null;
        }
        // Zero when the snackbar height is 0. Otherwise the snackbar sits above the FAB offset,
        // else above the bottom bar, else above getMaxWidth. For example, a FAB offset of 108 plus
        // a snackbar of 48 gives 156.
        int snackbarOffsetFromBottom = snackbarHeight != 0
                ? (fabOffsetFromBottom != null ? fabOffsetFromBottom.intValue() : bottomBarHeight != null ? bottomBarHeight.intValue() : this.layoutPolicy.getMaxWidth(this.scope)) + snackbarHeight : 0;

        // Main content gets the height left below the top bar. For example, contentPaddingPx 2000
        // minus topBarHeight 56 gives 1944, which is passed into ConstraintsUtils.constraints.
        int mainContentHeight = this.contentPaddingPx - topBarHeight;
        // Composed last because its wrapper takes the measured top and bottom bar placeables and
        // the bottom bar height.
        List<Measurable> mainContentMeasurables = this.scope.composeContent(ScaffoldSlot.MainContent, new ComposableLambdaImpl(230985361, true, new LayoutLambda(this.layoutPolicy, this.scope, topBarPlaceables, bottomBarPlaceables, bottomBarHeight, this.mainContent)));
        ArrayList mainContentPlaceables = new ArrayList<>(mainContentMeasurables.size());
        int mainContentMeasurableCount = mainContentMeasurables.size();
        for (int i = 0; i < mainContentMeasurableCount; ) {
            i = RememberHelpers.measureInto(mainContentMeasurables.get(i), ConstraintsUtils.constraints(this.density, 0, 0, 0, mainContentHeight, 7), mainContentPlaceables, i, 1);
        }

        int mainContentCount = mainContentPlaceables.size();
        // Main content is placed first, just below the top bar. The other slots follow in the
        // order top bar, snackbar, bottom bar, FAB.
        for (int i = 0; i < mainContentCount; i++) {
            BoundsNode.Scope.placeNode(measureScope, (BoundsNode) mainContentPlaceables.get(i), 0, topBarHeight);
        }
        int topBarPlaceableCount = topBarPlaceables.size();
        for (int i = 0; i < topBarPlaceableCount; i++) {
            BoundsNode.Scope.placeNode(measureScope, (BoundsNode) topBarPlaceables.get(i), 0, 0);
        }
        int snackbarPlaceableCount = snackbarPlaceables.size();
        for (int i = 0; i < snackbarPlaceableCount; i++) {
            // All snackbar placeables share one y, contentPaddingPx minus
            // snackbarOffsetFromBottom. With 2000 and 156 they land at 1844.
            BoundsNode.Scope.placeNode(measureScope, (BoundsNode) snackbarPlaceables.get(i), 0, this.contentPaddingPx - snackbarOffsetFromBottom);
        }
        int bottomBarPlaceableCount = bottomBarPlaceables.size();
        for (int i = 0; i < bottomBarPlaceableCount; i++) {
            // The tallest bottom bar placeable ends exactly at contentPaddingPx. For example, 2000
            // - 80 places every bottom bar placeable at y 1920.
            BoundsNode.Scope.placeNode(measureScope, (BoundsNode) bottomBarPlaceables.get(i), 0, this.contentPaddingPx - (bottomBarHeight != null ? bottomBarHeight.intValue() : 0));
        }
        int fabPlaceableCount = fabPlaceables.size();
        for (int i = 0; i < fabPlaceableCount; i++) {
            // If fabPlacement is null while FAB placeables exist (zero width or height), they are
            // placed at x 0 with offset 0, which puts them at y contentPaddingPx.
            BoundsNode.Scope.placeNode(measureScope, (BoundsNode) fabPlaceables.get(i), fabPlacement != null ? fabPlacement.left : 0, this.contentPaddingPx - (fabOffsetFromBottom != null ? fabOffsetFromBottom.intValue() : 0));
        }
        return Unit.INSTANCE;
    }
}
