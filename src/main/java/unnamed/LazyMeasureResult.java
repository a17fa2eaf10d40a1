/*
 * Result of one lazy layout measure pass that serves both as layout info and as a MeasureResult.
 * Size, alignment lines, rulers and child placement are all delegated to the wrapped
 * measureResult, while visible items, offsets, padding and orientation come straight from the
 * constructor arguments. currentIndex, isReversed and offset are the only fields that can change
 * after construction.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.IntSizeKt;

public final class LazyMeasureResult implements LazyLayoutInfo, MeasureResult {

    public final LazyState state;
    /**
     * Public and non-final, so other code may update these after measuring.
     */
    public int currentIndex;
    public boolean isReversed;
    public float offset;
    public final MeasureResult measureResult;
    public final boolean canScrollForward;
    @NotNull
    public final CoroutineScope scope;
    @NotNull
    public final Density density;
    public final int visibleCount;
    @NotNull
    public final Function1<Integer, List<Pair<Integer, ConstraintsUtils>>> placeablesFor;
    @NotNull
    public final List<LazyItemInfo> items;
    public final int startOffset;
    public final int endOffset;
    public final int crossAxisOffset;
    @NotNull
    public final Orientation orientation;
    /**
     * Padding before and after the content, passed through unchanged by getBeforeContentPadding
     * and getAfterContentPadding.
     */
    public final int beforeContentPadding;
    public final int afterContentPadding;

    /**
     * Every argument is stored without checks; the nullness annotations are not enforced at run
     * time in plain Java.
     */
    public LazyMeasureResult(LazyState state, int currentIndex, boolean isReversed, float offset, @NotNull MeasureResult measureResult, boolean canScrollForward, @NotNull CoroutineScope scope, @NotNull Density density, int visibleCount, @NotNull Function1 placeablesFor, @NotNull List<LazyItemInfo> items, int startOffset, int endOffset, int crossAxisOffset, @NotNull Orientation orientation, int beforeContentPadding, int afterContentPadding) {
        this.state = state;
        this.currentIndex = currentIndex;
        this.isReversed = isReversed;
        this.offset = offset;
        this.canScrollForward = canScrollForward;
        this.scope = scope;
        this.density = density;
        this.visibleCount = visibleCount;
        this.placeablesFor = placeablesFor;
        this.items = items;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.crossAxisOffset = crossAxisOffset;
        this.orientation = orientation;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.measureResult = measureResult;
    }

    @Override
    public final int getStartOffset() {
        return this.startOffset;
    }

    @Override
    public final int getCrossAxisOffset() {
        return this.crossAxisOffset;
    }

    /**
     * Built from the wrapped result's width and height, so it always agrees with getWidth and
     * getHeight; e.g. 1080 by 1920 gives IntSize(1080, 1920).
     */
    @Override
    public final long getViewportSize() {
        return IntSizeKt.IntSize(this.measureResult.getWidth(), this.measureResult.getHeight());
    }

    @Override
    public final void placeChildren() {
        // Placement is entirely the wrapped result's; nothing else happens here.
        this.measureResult.placeChildren();
    }

    @Override
    @NotNull
    public final List<LazyItemInfo> getVisibleItems() {
        return this.items;
    }

    @Override
    public final int getEndOffset() {
        return this.endOffset;
    }

    @Override
    public final int getAfterContentPadding() {
        return this.afterContentPadding;
    }

    @Override
    public final int getBeforeContentPadding() {
        return this.beforeContentPadding;
    }

    @Override
    public final int getNegatedStartOffset() {
        // Simply negates startOffset: a startOffset of 24 gives -24.
        return -this.startOffset;
    }

    @Override
    public final Function1<Object, Unit> getRulers() {
        return this.measureResult.getRulers();
    }

    @Override
    @NotNull
    public final Map<AlignmentLine, Integer> getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override
    @NotNull
    public final Orientation getOrientation() {
        return this.orientation;
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }
}
