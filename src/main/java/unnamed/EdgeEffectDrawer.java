/*
 * A draw modifier that paints overscroll edge effects over a composable's content. draw first
 * records the current size in the shared OverscrollState and draws the content. For each edge
 * whose effect is animating, it turns and shifts the native canvas with drawEdge so the Android
 * EdgeEffect lands on that side, inset by the padding. If any effect reports that it needs more
 * frames, draw asks the state to invalidate so drawing runs again.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class EdgeEffectDrawer extends ConfigurationBuilder implements DrawModifier {
    @NotNull
    public final EdgeEffects edgeEffects;
    @NotNull
    public final OverscrollInsets insets;
    @NotNull
    public final OverscrollState state;

    public EdgeEffectDrawer(@NotNull OverscrollState state, @NotNull EdgeEffects edgeEffects, @NotNull OverscrollInsets insets) {
        super(Callbacks.NO_INFO);
        this.state = state;
        this.edgeEffects = edgeEffects;
        this.insets = insets;
    }

    /**
     * The canvas is rotated by f degrees about its origin and then moved by the packed x/y offset
     * in j. The save/restoreToCount pair undoes both moves, so each edge starts from an unrotated
     * canvas.
     */
    public static boolean drawEdge(float f, long j, EdgeEffect edgeEffect, Canvas canvas) {
        int save = canvas.save();
        canvas.rotate(f);
        canvas.translate(Dimensions.getX(j), Dimensions.getY(j));
        // EdgeEffect.draw returns true while the effect still needs more frames; that value is
        // passed back to draw.
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }

    @Override
    public final void draw(@NotNull ContentDrawScope scope) {
        boolean z;
        long size = scope.getSize();
        // The size is stored on the state before the empty-size check, so the state also sees zero
        // sizes.
        this.state.updateSize(size);
        if (SizeUtils.isEmpty(scope.getSize())) {
            scope.drawContent();
            return;
        }
        scope.drawContent();
        // The value is read and thrown away; the read ties this draw pass to redrawSignal.
        this.state.redrawSignal.getValue();
        Canvas canvas = CanvasUtils.nativeCanvas(scope.getDrawContext().getCanvas());
        EdgeEffects effects = this.edgeEffects;
        z = false;
        // Each edge is drawn by rotating the canvas so the effect faces the matching side.
        if (EdgeEffects.isAnimating(effects.leftEffect) && drawEdge(270.0f, MiscUtils.packFloats(-SizeUtils.getHeight(scope.getSize()), scope.toPx(this.insets.padding.calculateLeftPadding(scope.getLayoutDirection()))), effects.getOrCreateLeftEffect(), canvas)) {
            z = true;
        }
        if (EdgeEffects.isAnimating(effects.topEffect) && drawEdge(0.0f, MiscUtils.packFloats(0.0f, scope.toPx(this.insets.padding.calculateTopPadding())), effects.getOrCreateTopEffect(), canvas)) {
            z = true;
        }
        if (EdgeEffects.isAnimating(effects.rightEffect) && drawEdge(90.0f, MiscUtils.packFloats(0.0f, ((float) (-MathUtils.roundToInt(SizeUtils.getWidth(scope.getSize())))) + scope.toPx(this.insets.padding.calculateRightPadding(scope.getLayoutDirection()))), effects.getOrCreateRightEffect(), canvas)) {
            z = true;
        }
        // With the canvas turned 180 degrees, a translation of (-width, -height + bottom padding)
        // moves the effect's origin to the bottom-right corner, raised by the padding.
        if (EdgeEffects.isAnimating(effects.bottomEffect) && drawEdge(180.0f, MiscUtils.packFloats(-SizeUtils.getWidth(scope.getSize()), -SizeUtils.getHeight(scope.getSize()) + scope.toPx(this.insets.padding.calculateBottomPadding())), effects.getOrCreateBottomEffect(), canvas)) {
            z = true;
        }
        // Any edge whose draw returned true keeps the overscroll invalidated, so the animation
        // gets another frame.
        if (z) {
            this.state.invalidateOverscroll();
        }
    }
}
