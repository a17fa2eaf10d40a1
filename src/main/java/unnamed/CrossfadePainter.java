/*
 * Crossfades from one painter to another, timed by the uptime clock at draw time. Until the fade
 * completes, each onDraw computes the elapsed fraction, draws the start painter and the end
 * painter with alphas derived from it and the overall alpha, and increments a counter. Once
 * complete, the start painter is dropped and only the end painter is drawn. Each painter is scaled
 * by the content-scale strategy and centered in the draw area, using the shared color filter.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.ColorFilter;

public final class CrossfadePainter extends Painter {
    /**
     * Set to null when the fade finishes, so it is no longer drawn or counted in the intrinsic
     * size.
     */
    public Painter fromPainter;
    public final Painter toPainter;
    public final boolean reverse;
    public final int durationMillis;
    public final boolean initialOnly;
    @NotNull
    public final IntStateCell animationCount;
    /**
     * -1 until the first unfinished draw records the uptime at which the fade starts.
     */
    public long startTimeMillis;
    @NotNull
    public final ParcelableFloat progress;
    @NotNull
    public final MutableState colorFilter;
    public boolean animationDone;
    @NotNull
    public final ScaleStrategy shape;

    public CrossfadePainter(
            Painter currentPainter,
            Painter newPainter,
            @NotNull ScaleStrategy contentScale,
            boolean reverse) {

        // With durationMillis fixed at 0, the first draw already reaches a fraction of 1 and
        // completes the fade.
        this.durationMillis = 0;
        this.fromPainter = currentPainter;
        this.toPainter = newPainter;
        this.shape = contentScale;
        this.reverse = reverse;
        this.initialOnly = false;
        this.animationCount = ViewFactory.newIntState(0);
        this.startTimeMillis = -1;
        this.progress = JsonViewUtils.newFloatHolder(1.0f);
        this.colorFilter = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }


    @Override
    public final boolean applyColorFilter(ColorFilter colorFilter2) {
        this.colorFilter.setValue(colorFilter2);
        return true;
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        this.progress.setValue(alpha);
        return true;
    }


    @Override
    public final void onDraw(@NotNull CanvasScope contentDrawScope) {
        boolean animationComplete = this.animationDone;
        Painter startPainter = this.fromPainter;
        Painter endPainter = this.toPainter;
        FloatStateValue progress = this.progress;

        if (animationComplete) {
            this.drawPainter(contentDrawScope, endPainter, progress.getValue());
        } else {

            long uptimeMillis = SystemClock.uptimeMillis();

            if (this.startTimeMillis == -1) {
                this.startTimeMillis = uptimeMillis;
            }

            // Elapsed time over durationMillis, clamped to the range 0 to 1. A zero duration
            // completes at once.
            float coercedProgress = durationMillis == 0 ? 1.0F : kotlin.ranges.C.C(
                    (float) (uptimeMillis - this.startTimeMillis) / durationMillis, 0.0F,
                    1.0F);
            // With overall alpha 0.8 and fraction 0.25, endAlpha is 0.2; the start alpha is then
            // 0.6 when reverse is true, otherwise it stays 0.8.
            float endAlpha = coercedProgress * progress.getValue();
            float startAlpha = this.reverse ?
                    progress.getValue() - endAlpha : progress.getValue();

            // Decided before drawing, so the final frame still draws both painters and only the
            // next one draws the end painter alone.
            this.animationDone = coercedProgress >= 1.0F;

            this.drawPainter(contentDrawScope, startPainter, startAlpha);
            this.drawPainter(contentDrawScope, endPainter, endAlpha);

            if (this.animationDone) {
                this.fromPainter = null;
            } else {
                // Incremented on every frame drawn while the fade is still running.
                IntStateValue mutableIntState = this.animationCount;
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
            }
        }
    }


    /**
     * A null painter counts as 0L, which is not the sentinel and so joins the comparison. When
     * neither size is the sentinel, the result is the larger width and larger height, so 100x40
     * and 60x80 give 100x80. Otherwise a single known size is returned only when initialOnly is
     * set, else the sentinel.
     */
    @Override
    public final long getIntrinsicSize() {
        Painter painter2 = this.fromPainter;
        long intrinsicSize = painter2 != null ? painter2.getIntrinsicSize() : 0L;
        Painter painter2b = toPainter;
        long size2 = painter2b != null ? painter2b.getIntrinsicSize() : 0L;
        boolean a = intrinsicSize != 9205357640488583168L;
        boolean a2 = size2 != 9205357640488583168L;
        if (a && a2) {
            return SizeFactory.create(Math.max(SizeUtils.getWidth(intrinsicSize), SizeUtils.getWidth(size2)), Math.max(SizeUtils.getHeight(intrinsicSize), SizeUtils.getHeight(size2)));
        } else if (initialOnly) {
            if (a) {
                return intrinsicSize;
            } else if (a2) {
                return size2;
            }
        }

        return 9205357640488583168L;
    }

    /**
     * Skips a null painter or an alpha at or below zero. The destination is the intrinsic size
     * scaled by the content-scale factor, or the whole draw size when either size is the sentinel
     * or unspecified.
     */
    public final void drawPainter(CanvasScope drawScope, Painter painter2, float f) {
        if (painter2 != null && !(f <= 0f)) {
            long size = drawScope.getSize();
            long intrinsicSize = painter2.getIntrinsicSize();
            long calculateDstSize = (intrinsicSize == 9205357640488583168L || SizeUtils.isUnspecified(intrinsicSize) || (size == 9205357640488583168L || SizeUtils.isUnspecified(size))) ? size : SizeScaling.timesScale(intrinsicSize, this.shape.computeScaleFactor(intrinsicSize, size));
            MutableState mutableState = colorFilter;

            // With no known area there is nothing to center against, so the painter draws without
            // an inset.
            if (size == 9205357640488583168L || SizeUtils.isUnspecified(size)) {
                painter2.draw(drawScope, calculateDstSize, f, (ColorFilter) mutableState.getValue());
                return;
            }

            // Center the scaled painter inside the drawing area.
            float width = (SizeUtils.getWidth(size) - SizeUtils.getWidth(calculateDstSize)) / 2.0f;
            // A 200x100 area and a 100x100 destination give insets of 50 horizontally and 0
            // vertically.
            float height = (SizeUtils.getHeight(size) - SizeUtils.getHeight(calculateDstSize)) / 2.0f;
            drawScope.getDrawContext().transform.inset(width, height, width, height);
            painter2.draw(drawScope, calculateDstSize, f, (ColorFilter) mutableState.getValue());
            // Removes the same inset so later drawing in this scope is not shifted.
            drawScope.getDrawContext().transform.inset(-width, -height, -width, -height);
        }
    }
}
