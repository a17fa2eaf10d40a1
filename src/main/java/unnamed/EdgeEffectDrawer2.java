/*
 * Draws Android EdgeEffect overscroll effects around Compose content by recording both the effects
 * and the content into one RenderNode, then drawing that node on the platform canvas. draw() sizes
 * the node from which edges are active and records each edge's effect rotated to face that edge.
 * While an edge is stretched, it also pulls the paired opposite effect. The content is then drawn
 * into the same recording through a temporarily swapped draw context, and the node is replayed
 * offset back into place. The effects live in the shared EdgeEffects object, and the
 * OverscrollController is invalidated while any main effect still needs drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class EdgeEffectDrawer2 extends ConfigurationBuilder implements DrawHandler {
    /**
     * Public and mutable, and only getRenderNode assigns it in this class, so code reading the
     * field directly may see null before the first frame with an active edge.
     */
    public RenderNode renderNode;
    @NotNull
    public final OverscrollController state;
    @NotNull
    public final EdgeEffects edgeColors;

    public EdgeEffectDrawer2(@NotNull OverscrollController state, @NotNull EdgeEffects edgeColors) {
        super(Callbacks.INSTANCE);
        this.state = state;
        this.edgeColors = edgeColors;
    }

    public final RenderNode getRenderNode() {
        // created lazily and reused for every frame
        RenderNode node = this.renderNode;
        if (node == null) {
            node =  EdgeEffectRenderHelper.createOverscrollRenderNode();
            this.renderNode = node;
        }
        return node;
    }

    /** Draws the effect rotated by the given angle and returns whether it still needs redrawing. */
    static public boolean drawEffect(float angle, EdgeEffect edgeEffect, Canvas canvas) {
        boolean overscrolling;
        // A zero angle draws straight onto the canvas without a save and restore; the top effect
        // and the bottom negation effect take this path.
        if (angle == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        // Restoring to the saved count undoes the rotation, so the next effect starts from an
        // unrotated canvas.
        int saveCount = canvas.save();
        canvas.rotate(angle);
        overscrolling = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return overscrolling;
    }

    @Override
    public final void draw(@NotNull DrawingScope dragEvent) {
        boolean hasLeft;
        boolean hasRight;
        boolean isOverScrolling;

        // The controller receives the current size on every frame, including the empty frame that
        // returns early just below.
        this.state.updateSize(dragEvent.getSize());
        if (SizeUtils.isEmpty(dragEvent.getSize())) {
            dragEvent.drawContent();
            return;
        }
        this.state.invalidationState.getValue();

        // edgeDepth is in pixels; it is the margin the render node gains on each side along the
        // enlarged axis and the shift applied to the content.
        float edgeDepth = dragEvent.toPx(OverscrollDefaults.EDGE_DEPTH);
        Canvas nativeCanvas = CanvasUtils.getNativeCanvas(dragEvent.getDrawContext().getCanvas());
        EdgeEffects edgeColors = this.edgeColors;
        // Despite its name, hasLeft is set from the top and bottom effects, either active or with
        // a stretched negation. It decides whether the node is widened.
        if (!EdgeEffects.isActive(edgeColors.topEffect) && !EdgeEffects.isStretched(edgeColors.topEffectNegation) && !EdgeEffects.isActive(edgeColors.bottomEffect) && !EdgeEffects.isStretched(edgeColors.bottomEffectNegation)) {
            hasLeft = false;
        } else {
            hasLeft = true;
        }
        // Despite its name, hasRight is set the same way from the left and right effects. It
        // decides whether the node is made taller.
        if (!EdgeEffects.isActive(edgeColors.leftEffect) && !EdgeEffects.isStretched(edgeColors.leftEffectNegation) && !EdgeEffects.isActive(edgeColors.rightEffect) && !EdgeEffects.isStretched(edgeColors.rightEffectNegation)) {
            hasRight = false;
        } else {
            hasRight = true;
        }
        // With both groups active, the node matches the canvas exactly and rem and rem2 are both
        // zero, so no offset is applied later.
        if (hasLeft && hasRight) {
            RenderNode node = this.getRenderNode();
            int nativeWidth = nativeCanvas.getWidth();
            int nativeHeight = nativeCanvas.getHeight();
            RenderNodeUtils.setSize(node, nativeWidth, nativeHeight);
        } else if (hasLeft) {
            RenderNode node2 = this.getRenderNode();
            int nativeWidth2 = nativeCanvas.getWidth();
            RenderNodeUtils.setSize(node2, MathUtils.roundToInt(edgeDepth) * 2 + nativeWidth2, nativeCanvas.getHeight());
        } else if (hasRight) {
            RenderNode node3 = this.getRenderNode();
            int nativeWidth3 = nativeCanvas.getWidth();
            int nativeHeight2 = nativeCanvas.getHeight();
            RenderNodeUtils.setSize(node3, nativeWidth3, MathUtils.roundToInt(edgeDepth) * 2 + nativeHeight2);
        } else {
            dragEvent.drawContent();
            return;
        }
        // Everything up to endRecording goes into the node. Effects are recorded before the
        // content, so the content is drawn over them.
        RecordingCanvas beginRecording = this.getRenderNode().beginRecording();
        // Each edge follows the same order. First its negation effect is drawn and finished if
        // stretched; then its main effect is drawn if active. Edges go left, top, right, bottom,
        // with main rotations 270, 0, 90 and 180, and each negation turned 180 degrees from its
        // main effect.
        if (EdgeEffects.isStretched(edgeColors.leftEffectNegation)) {
            EdgeEffect leftNegation = edgeColors.leftEffectNegation;
            if (leftNegation == null) {
                leftNegation = edgeColors.createEffect();
                edgeColors.leftEffectNegation = leftNegation;
            }
            drawEffect(90.0f, leftNegation, beginRecording);
            // finish() ends the negation's animation right after it is recorded; it shows again
            // only if a later pull stretches it.
            leftNegation.finish();
        }
        if (EdgeEffects.isActive(edgeColors.leftEffect)) {
            EdgeEffect leftEffect = edgeColors.getOrCreateLeftEffect();
            // The left edge is handled first, so it assigns isOverScrolling directly; later edges
            // OR their results into it.
            isOverScrolling = drawEffect(270.0f, leftEffect, beginRecording);
            // While the main effect is stretched, its negation is pulled by the main effect's
            // current distance at the pointer position along that edge.
            boolean isOnPull = EdgeEffects.isStretched(edgeColors.leftEffect);
            if(isOnPull) {
                float offsetBelow = Dimensions.getY(this.state.getPointerPosition());
                EdgeEffect overScrollLowEdge = edgeColors.leftEffectNegation;
                if (overScrollLowEdge == null) {
                    overScrollLowEdge = edgeColors.createEffect();
                    edgeColors.leftEffectNegation = overScrollLowEdge;
                }

                EdgeEffectApi31 pullHelper = EdgeEffectApi31.INSTANCE;

                // Below API 31 the distance is not read, so distanceCompat is 0 and onPull is
                // called with a zero delta.
                float distanceCompat = Build.VERSION.SDK_INT >= 31 ? pullHelper.getDistance(leftEffect): 0;
                // The left and bottom edges use 1 minus the pointer coordinate, while the top and
                // right edges use it directly; e.g. a value of 0.3 becomes 0.7 here.
                float downMissing = 1 - offsetBelow;
                if(Build.VERSION.SDK_INT >= 31) {
                    pullHelper.onPullDistance(overScrollLowEdge, distanceCompat, downMissing);
                }  else {
                    overScrollLowEdge.onPull(distanceCompat, downMissing);
                }
            }
        } else {
            isOverScrolling = false;
        }
        if (EdgeEffects.isStretched(edgeColors.topEffectNegation)) {
            EdgeEffect topNegation = edgeColors.topEffectNegation;
            if (topNegation == null) {
                topNegation = edgeColors.createEffect();
                edgeColors.topEffectNegation = topNegation;
            }
            drawEffect(180.0f, topNegation, beginRecording);
            topNegation.finish();
        }
        if (EdgeEffects.isActive(edgeColors.topEffect)) {
            EdgeEffect effectFull = edgeColors.getOrCreateTopEffect();
            if (drawEffect(0.0f, effectFull, beginRecording) || isOverScrolling) {
                isOverScrolling = true;
            }
            boolean isOnPull = EdgeEffects.isStretched(edgeColors.topEffect);
            if(isOnPull) {
                float offsetBelow = Dimensions.getX(this.state.getPointerPosition());
                EdgeEffect overScrollLeftEdge = edgeColors.topEffectNegation;
                if (overScrollLeftEdge == null) {
                    overScrollLeftEdge = edgeColors.createEffect();
                    edgeColors.topEffectNegation = overScrollLeftEdge;
                }

                EdgeEffectApi31 pullHelper = EdgeEffectApi31.INSTANCE;

                float distanceCompat = Build.VERSION.SDK_INT >= 31 ? pullHelper.getDistance(effectFull): 0;
                if(Build.VERSION.SDK_INT >= 31) {
                    pullHelper.onPullDistance(overScrollLeftEdge, distanceCompat, offsetBelow);
                }  else {
                    overScrollLeftEdge.onPull(distanceCompat, offsetBelow);
                }
            }
        }
        if (EdgeEffects.isStretched(edgeColors.rightEffectNegation)) {
            EdgeEffect rightNegation = edgeColors.rightEffectNegation;
            if (rightNegation == null) {
                rightNegation = edgeColors.createEffect();
                edgeColors.rightEffectNegation = rightNegation;
            }
            drawEffect(270.0f, rightNegation, beginRecording);
            rightNegation.finish();
        }
        if (EdgeEffects.isActive(edgeColors.rightEffect)) {
            EdgeEffect rightEffect = edgeColors.getOrCreateRightEffect();
            if (drawEffect(90.0f, rightEffect, beginRecording) || isOverScrolling) {
                isOverScrolling = true;
            }
            boolean isOnPull = EdgeEffects.isStretched(edgeColors.rightEffect);
            if(isOnPull) {
                float offsetBelow = Dimensions.getY(this.state.getPointerPosition());
                EdgeEffect overScrollRightEdge = edgeColors.rightEffectNegation;
                if (overScrollRightEdge == null) {
                    overScrollRightEdge = edgeColors.createEffect();
                    edgeColors.rightEffectNegation = overScrollRightEdge;
                }

                EdgeEffectApi31 pullHelper = EdgeEffectApi31.INSTANCE;

                float distanceCompat = Build.VERSION.SDK_INT >= 31 ? pullHelper.getDistance(rightEffect): 0;
                if(Build.VERSION.SDK_INT >= 31) {
                    pullHelper.onPullDistance(overScrollRightEdge, distanceCompat, offsetBelow);
                }  else {
                    overScrollRightEdge.onPull(distanceCompat, offsetBelow);
                }
            }
        }
        if (EdgeEffects.isStretched(edgeColors.bottomEffectNegation)) {
            EdgeEffect bottomNegation = edgeColors.bottomEffectNegation;
            if (bottomNegation == null) {
                bottomNegation = edgeColors.createEffect();
                edgeColors.bottomEffectNegation = bottomNegation;
            }
            drawEffect(0.0f, bottomNegation, beginRecording);
            bottomNegation.finish();
        }
        if (EdgeEffects.isActive(edgeColors.bottomEffect)) {
            EdgeEffect bottomEffect = edgeColors.getOrCreateBottomEffect();
            if (drawEffect(180.0f, bottomEffect, beginRecording) || isOverScrolling) {
                isOverScrolling = true;
            }
            boolean isOnPull = EdgeEffects.isStretched(edgeColors.bottomEffect);
            if(isOnPull) {
                float offsetBelow = Dimensions.getX(this.state.getPointerPosition());
                EdgeEffect overScrollLeftEdge = edgeColors.bottomEffectNegation;
                if (overScrollLeftEdge == null) {
                    overScrollLeftEdge = edgeColors.createEffect();
                    edgeColors.bottomEffectNegation = overScrollLeftEdge;
                }

                EdgeEffectApi31 pullHelper = EdgeEffectApi31.INSTANCE;

                float distanceCompat = Build.VERSION.SDK_INT >= 31 ? pullHelper.getDistance(bottomEffect): 0;
                float downMissing = 1 - offsetBelow;
                if(Build.VERSION.SDK_INT >= 31) {
                    pullHelper.onPullDistance(overScrollLeftEdge, distanceCompat, downMissing);
                }  else {
                    overScrollLeftEdge.onPull(distanceCompat, downMissing);
                }
            }
        }
        // A redraw is requested while any recorded main effect reports it still needs drawing;
        // negation draws do not count toward this.
        if (isOverScrolling) {
            this.state.invalidate();
        }
        // rem2 and rem are the x and y shifts. Each is edgeDepth along an axis whose node was
        // enlarged and zero otherwise, so both are zero when the node matches the canvas.
        float rem2 = hasRight ? 0 : edgeDepth;
        float rem = hasLeft ? 0 : edgeDepth;
        LayoutDirection layoutDirection = dragEvent.getLayoutDirection();
        // The content is drawn through a wrapper around the recording canvas, so Compose draw
        // calls land in the render node.
        CanvasWrapper androidCanvas = new CanvasWrapper();
        androidCanvas.internalCanvas = beginRecording;
        long size = dragEvent.getSize();
        // The draw context's density, layout direction, canvas, size and layer are captured here
        // and put back in the finally block, so code running after this draw sees the original
        // context.
        DrawState.Params density = dragEvent.getDrawContext();
        Density density2 = density.getDensity();
        LayoutDirection previousDirection = density.getLayoutDirection();
        DrawCommands canvas = density.getCanvas();
        long previousSize = density.getSize();
        GraphicsLayer doodle = density.layer;
        DrawState.Params colorInfo = dragEvent.getDrawContext();
        colorInfo.setDensity(dragEvent);
        colorInfo.setLayoutDirection(layoutDirection);
        colorInfo.setCanvas(androidCanvas);
        colorInfo.setSize(size);
        // The layer is cleared for the content draw and restored together with the other saved
        // values.
        colorInfo.layer = null;
        androidCanvas.save();
        try {
            // The translation is undone on both the normal path and the exception path, before the
            // wrapper canvas is restored.
            dragEvent.getDrawContext().transform.translate(rem2, rem);
            try {
                dragEvent.drawContent();
            } catch (Throwable th) {
                dragEvent.getDrawContext().transform.translate(-rem2, -rem);
                throw th;
            }
            dragEvent.getDrawContext().transform.translate(-rem2, -rem);
        } finally {

                androidCanvas.restore();
                DrawState.Params restored = dragEvent.getDrawContext();
                restored.setDensity(density2);
                restored.setLayoutDirection(previousDirection);
                restored.setCanvas(canvas);
                restored.setSize(previousSize);
                restored.layer = doodle;

        }
        // Recording ends after the context is restored. The node is then replayed on the platform
        // canvas shifted back by the same amounts, so the content lands where it would have
        // without the margin.
        this.getRenderNode().endRecording();
        int paintSaveCount = nativeCanvas.save();
        nativeCanvas.translate(-rem2, -rem);
        nativeCanvas.drawRenderNode(this.getRenderNode());
        nativeCanvas.restoreToCount(paintSaveCount);
    }
}
