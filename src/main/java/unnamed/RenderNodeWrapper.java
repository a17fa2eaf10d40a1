/*
 * Graphics layer built on one android.graphics.RenderNode created with the object. Property
 * setters and getters forward to the node, some directly and others through small helper classes.
 * record fills the node's display list by pointing a CanvasHolder's AndroidCanvas at the node's
 * recording canvas for the length of the call. drawInto then replays that list onto another
 * canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class RenderNodeWrapper implements GraphicsLayerImpl2 {

    @NotNull
    public final RenderNode renderNode = RenderNodes.create();

    @Override
    public final void setClipToOutline(boolean z) {
        RenderNodeHelper.setClipToOutline(this.renderNode, z);
    }

    @Override
    public final void setScaleY(float f) {
        RenderNodeCompat.setScaleY(this.renderNode, f);
    }

    @Override
    public final void setRenderEffect(CachedRenderEffect cachedRenderEffect) {
        // Below SDK 31 the call does nothing and the effect passed in is dropped.
        if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectApi.INSTANCE.setRenderEffect(this.renderNode, cachedRenderEffect);
        }
    }

    @Override
    public final float getAlpha() {
        return this.renderNode.getAlpha();
    }

    @Override
    public final void setTranslationX(float f) {
        TranslationXApi.setTranslationX(this.renderNode, f);
    }

    @Override
    public final void setAmbientShadowColor(int i) {
        ShadowColorApi.setAmbientShadowColor(this.renderNode, i);
    }

    @Override
    public final void setTranslationY(float f) {
        TranslationYApi.setTranslationY(this.renderNode, f);
    }

    @Override
    public final void getMatrix(@NotNull Matrix matrix) {
        // Fills the caller's matrix with the node's current transform instead of returning a new
        // one.
        this.renderNode.getMatrix(matrix);
    }

    @Override
    public final float getElevation() {
        return this.renderNode.getElevation();
    }

    @Override
    public final void setScaleX(float f) {
        RenderNodeTransforms.setScaleX(this.renderNode, f);
    }

    @Override
    public final void setRotationX(float f) {
        RotationXApi.setRotationX(this.renderNode, f);
    }

    @Override
    public final void setRotationZ(float f) {
        this.renderNode.setRotationZ(f);
    }

    @Override
    public final void setRotationY(float f) {
        RotationYApi.setRotationY(this.renderNode, f);
    }

    @Override
    public final void setAlpha(float f) {
        AlphaApi.setAlpha(this.renderNode, f);
    }

    @Override
    public final void setCameraDistance(float f) {
        CameraDistanceApi.setCameraDistance(this.renderNode, f);
    }

    @Override
    public final void discardDisplayList() {
        // Frees the recorded drawing; hasDisplayList reports false until the next record call.
        this.renderNode.discardDisplayList();
    }

    @Override
    public final void setCompositingStrategy(int i) {
        RenderNode node = this.renderNode;
        // Picks the compositing layer and overlapping rendering flags for the strategy
        if (ColorSpace.intEquals(i, 1)) {
            OffscreenLayerApi.useCompositingLayer(node);
            OverlapApi.enableOverlappingRendering(node);
        } else if (ColorSpace.intEquals(i, 2)) {
            NoLayerApi.disableCompositingLayer(node);
            NoOverlapApi.disableOverlappingRendering(node);
        } else {
            NoLayerApi.disableCompositingLayer(node);
            OverlapApi.enableOverlappingRendering(node);
        }
    }

    @Override
    public final int getHeight() {
        return this.renderNode.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.renderNode.getWidth();
    }

    @Override
    public final boolean hasDisplayList() {
        return this.renderNode.hasDisplayList();
    }

    @Override
    public final void setOutline(Outline outline) {
        OutlineApi.setOutline(this.renderNode, outline);
    }

    @Override
    public final boolean getClipToBounds() {
        return this.renderNode.getClipToBounds();
    }

    @Override
    public final void setSpotShadowColor(int i) {
        ShadowColorApi.setSpotShadowColor(this.renderNode, i);
    }

    @Override
    public final int getBottom() {
        return this.renderNode.getBottom();
    }

    @Override
    public final void drawInto(@NotNull Canvas canvas) {
        // Draws the last recorded display list, with the node's current properties, onto the given
        // canvas.
        canvas.drawRenderNode(this.renderNode);
    }

    @Override
    public final int getLeft() {
        return this.renderNode.getLeft();
    }

    @Override
    public final void setElevation(float f) {
        ElevationApi.setElevation(this.renderNode, f);
    }

    @Override
    public final void setClipToBounds(boolean z) {
        ClipBoundsApi.setClipToBounds(this.renderNode, z);
    }

    @Override
    public final boolean setPosition(int i, int i2, int i3, int i4) {
        // Returns RenderNode's answer, which is true when the new bounds differ from the old ones.
        return this.renderNode.setPosition(i, i2, i3, i4);
    }

    @Override
    public final void setPivotX(float f) {
        PivotXApi.setPivotX(this.renderNode, f);
    }

    @Override
    public final void setPivotY(float f) {
        PivotYApi.setPivotY(this.renderNode, f);
    }

    @Override
    public final void offsetLeftAndRight(int i) {
        // Shifts left and right by the same amount, so the width stays the same.
        RenderNodeTransforms.offsetLeftAndRight(this.renderNode, i);
    }

    @Override
    public final boolean hasOverlappingRendering() {
        return RenderNodeCompat.hasOverlappingRendering(this.renderNode);
    }

    @Override
    public final int getTop() {
        return this.renderNode.getTop();
    }

    @Override
    public final void record(@NotNull CanvasHolder canvasHolder, PathWriter outline, @NotNull RenderLayer.DrawBlock v) {
        // beginRecording and endRecording must pair up; what is drawn between them replaces the
        // node's previous display list.
        RecordingCanvas canvas = this.renderNode.beginRecording();
        AndroidCanvas androidCanvas = canvasHolder.androidCanvas;
        // Kept so the holder's canvas can be put back afterwards; leaving the recording canvas in
        // the shared holder would send later drawing into a finished recording.
        Canvas previousCanvas = androidCanvas.internalCanvas;
        // Draw into the recording canvas, then restore the previous one
        androidCanvas.internalCanvas = canvas;
        if (outline != null) {
            // The save and restore bracket the clip, so the outline path limits only what the draw
            // block paints and nothing drawn after it.
            androidCanvas.save();
            androidCanvas.clipPath(outline, 1);
        }
        v.invoke(androidCanvas);
        if (outline != null) {
            androidCanvas.restore();
        }
        // Restored before endRecording, so the holder never points at a canvas whose recording has
        // ended.
        canvasHolder.androidCanvas.internalCanvas = previousCanvas;
        this.renderNode.endRecording();
    }

    @Override
    public final void offsetTopAndBottom(int i) {
        OffsetApi.offsetTopAndBottom(this.renderNode, i);
    }

    @Override
    public final int getRight() {
        return this.renderNode.getRight();
    }

    @Override
    public final boolean getClipToOutline() {
        return this.renderNode.getClipToOutline();
    }
}
