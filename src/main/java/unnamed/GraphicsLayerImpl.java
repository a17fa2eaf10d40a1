/*
 * Wraps one platform RenderNode as a drawing layer. Most setters store the value in a field for
 * the matching getter and pass it to the node through a helper, so the fields mirror what was last
 * set. record draws content into the node's display list by lending the node's recording canvas to
 * a shared draw scope, and draw replays that list onto another canvas. setPosition supplies both
 * the node bounds and the size that record later uses, so it should come before recording. Layer
 * type and color filter are combined in configureRenderNode, and the clip flags in updateClipping.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class GraphicsLayerImpl implements RenderNodeApi {
    public final CanvasDrawScope drawScope;
    public final CanvasHolder canvasHolder;
    public boolean clipEnabled;
    public float scaleX;
    public float scaleY;
    public float alpha;
    public float translationX;
    public float translationY;
    public float elevation;
    public float scaleXFactor;
    public float rotationX;
    public float rotationY;
    public float cameraDistance;
    public Matrix matrix;
    public long size;
    public CachedRenderEffect colorFilter;
    public final RenderNode renderNode;
    public final int compositingStrategy = 3;
    public int layerType;
    public boolean clipToOutline;

    /**
     * Type 1 gets a compositing layer with overlapping rendering on, and type 2 gets no
     * compositing layer with overlapping rendering off. Any other type gets no compositing layer
     * with overlapping rendering on.
     */
    public static void configureRenderNode(RenderNode renderNode, int layerType) {
        if (Dispatcher.matches(layerType, 1)) {
            CompositingLayerHelper.enableCompositingLayer(renderNode);
            OverlappingRenderingHelper.enableOverlappingRendering(renderNode);
        }
        else if (Dispatcher.matches(layerType, 2)) {
            Api32Helper.disableCompositingLayer(renderNode);
            OverlappingRenderingDisabler.disableOverlappingRendering(renderNode);
        }
        else {
            Api32Helper.disableCompositingLayer(renderNode);
            OverlappingRenderingHelper.enableOverlappingRendering(renderNode);
        }
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final void setTranslationX(float f) {
        this.translationX = f;
        TranslationXHelper.setTranslationX(this.renderNode, f);
    }

    @Override
    public final void setColorFilter(CachedRenderEffect colorFilter) {
        this.colorFilter = colorFilter;
        // The filter is always stored but reaches the node only on API 31 and later. The layer
        // type is not set up again here, so the filter affects compositing only at the next
        // setLayerType.
        if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectHelper.INSTANCE.setRenderEffect(this.renderNode, colorFilter);
        }
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final void setScaleY(float f) {
        this.scaleY = f;
        ScaleYHelper.setScaleY(this.renderNode, f);
    }

    @Override
    public final void setPosition(long j, long j2) {
        RenderNode renderNode = this.renderNode;
        // Both values pack two 32-bit ints, x or width in the high half and y or height in the low
        // half. For example, position (10, 20) with size (100, 50) gives bounds 10, 20, 110, 70.
        int i = (int) (j >> 32);
        int i2 = (int) (j & 4294967295L);
        PositionHelper.setPosition(renderNode, i, i2, ((int) (j2 >> 32)) + i, ((int) (j2 & 4294967295L)) + i2);
        // Kept for record, which turns it into the drawing size.
        this.size = j2;
    }

    @Override
    public final void setScaleX(float f) {
        this.scaleX = f;
        ScaleXHelper.setScaleX(this.renderNode, f);
    }

    @Override
    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public final void setLayerType(int n) {
        this.layerType = n;
        // A compositing layer is forced when it is asked for, when the compositing check fails, or
        // when a color filter is set. Otherwise the requested type is applied as given.
        if (Dispatcher.matches(n, 1) || !ConstraintsOffset.isSame(this.compositingStrategy, 3) || this.colorFilter != null) {
            GraphicsLayerImpl.configureRenderNode(this.renderNode, 1);
            return;
        }
        GraphicsLayerImpl.configureRenderNode(this.renderNode, this.layerType);
    }

    @Override
    public final void setRotationX(float f) {
        this.rotationX = f;
        RotationXHelper.setRotationX(this.renderNode, f);
    }

    @Override
    @NotNull
    public final Matrix getMatrix() {
        Matrix matrix;
        // Created on first use and then reused. Every call fills and returns the same instance, so
        // a caller that keeps it must copy it.
        Matrix matrix2 = matrix = this.matrix;
        if (matrix == null) {
            matrix2 = new Matrix();
            this.matrix = matrix2;
        }
        this.renderNode.getMatrix(matrix2);
        return matrix2;
    }

    @Override
    public final float getTranslationY() {
        return this.translationY;
    }

    public final void updateClipping() {
        RenderNode renderNode = this.renderNode;
        // The two clips exclude each other: with clipping on, an outline selects outline clipping,
        // and without an outline it falls back to bounds clipping.
        boolean cLipping = this.clipEnabled && !this.clipToOutline;
        RenderNodeClipping.setClipToBounds(renderNode, cLipping);
        RenderNode renderNode2 = this.renderNode;
        boolean cLipToOutline = this.clipEnabled && this.clipToOutline;
        RenderNodeHelper.setClipToOutline(renderNode2, cLipToOutline);
    }

    @Override
    public final float getScaleXFactor() {
        return this.scaleXFactor;
    }

    @Override
    public final int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public final void setScaleXFactor(float f) {
        this.scaleXFactor = f;
        RenderNodeCompat2.setScaleY(this.renderNode, f);
    }

    @Override
    public final boolean isClipEnabled() {
        return this.clipEnabled;
    }

    @Override
    public final void setRotationY(float f) {
        this.rotationY = f;
        RenderNodes.setRotation(this.renderNode, f);
    }

    @Override
    public final void setAlpha(float f) {
        this.alpha = f;
        AlphaHelper.setAlpha(this.renderNode, f);
    }

    @Override
    public final void setCameraDistance(float f) {
        this.cameraDistance = f;
        CameraDistanceHelper.setCameraDistance(this.renderNode, f);
    }

    @Override
    public final void setElevation(float f) {
        this.elevation = f;
        ElevationHelper.setElevation(this.renderNode, f);
    }

    @Override
    public final void setTranslationY(float f) {
        this.translationY = f;
        RenderNodeElevation.setNodeElevation(this.renderNode, f);
    }

    @Override
    public final void discard() {
        this.renderNode.discardDisplayList();
    }

    @Override
    public final boolean hasDisplayList() {
        return this.renderNode.hasDisplayList();
    }

    @Override
    public final void setOutline(Outline outline) {
        OutlineHelper.setOutline(this.renderNode, outline);
        // Passing a null outline switches clipping back to bounds on the next update.
        this.clipToOutline = outline != null;
        this.updateClipping();
    }

    @Override
    public final void setPivot(long l) {
        MediaUtils2.setAmbientShadowColor(this.renderNode, Coroutines.toArgb(l));
    }

    @Override
    public final void setClipEnabled(boolean bl) {
        this.clipEnabled = bl;
        this.updateClipping();
    }

    @Override
    public final void setAmbientShadowColor(long l) {
        SpotShadowColorHelper.setSpotShadowColor(this.renderNode, Coroutines.toArgb(l));
    }

    @Override
    public final float getRotationY() {
        return this.rotationY;
    }

    @Override
    public final CachedRenderEffect getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public final void draw(@NotNull DrawCommands drawCommands) {
        // Replays the display list made by record, so record must have run for anything to appear.
        CanvasHelper.getNativeCanvas(drawCommands).drawRenderNode(this.renderNode);
    }

    @Override
    public final int getLayerType() {
        return this.layerType;
    }

    @Override
    public final void record(@NotNull Density density, @NotNull LayoutDirection layoutDirection, @NotNull GraphicsLayer graphicsLayer, @NotNull Function1<? super DrawScope, Unit> function1) {
        // The shared AndroidCanvas is pointed at the node's recording canvas for the length of the
        // block. Its previous inner canvas is saved so the finally block can put it back.
        RecordingCanvas recordingCanvas = this.renderNode.beginRecording();
        CanvasHolder holder = this.canvasHolder;
        AndroidCanvas androidCanvas = holder.androidCanvas;
        Canvas canvas = androidCanvas.internalCanvas;
        androidCanvas.internalCanvas = recordingCanvas;
        long l = this.size;
        long l2 = Dispatcher.toSize(l);
        CanvasDrawScope scope = this.drawScope;
        Density density2 = scope.drawContext.getDensity();
        CanvasDrawScope.DrawContext drawContext = scope.drawContext;
        LayoutDirection layoutDirection2 = drawContext.getLayoutDirection();
        DrawCommands drawCommands = drawContext.getCanvas();
        long l3 = drawContext.getSize();
        GraphicsLayer graphicsLayer2 = drawContext.graphicsLayer;
        // The draw context's density, direction, canvas, size and layer are swapped for this
        // recording. The finally block restores them and ends the recording, so a block that
        // throws still leaves the scope and the shared canvas as they were.
        drawContext.setDensity(density);
        drawContext.setLayoutDirection(layoutDirection);
        drawContext.setCanvas(androidCanvas);
        drawContext.setSize(l2);
        drawContext.graphicsLayer = graphicsLayer;
        // The save and restore pair keeps any transforms or clips the block applies from leaking
        // past this recording.
        androidCanvas.save();
        try {
            function1.invoke(scope);
        }
        finally {
            androidCanvas.restore();
            drawContext.setDensity(density2);
            drawContext.setLayoutDirection(layoutDirection2);
            drawContext.setCanvas(drawCommands);
            drawContext.setSize(l3);
            drawContext.graphicsLayer = graphicsLayer2;
            holder.androidCanvas.internalCanvas = canvas;
            this.renderNode.endRecording();
        }
    }

    @Override
    public final float getRotationX() {
        return this.rotationX;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final void setSize(long l) {
        // Uses the two halves of the packed value as the node's pivot.
        PivotXHelper.setPivotX(this.renderNode, Dimensions.getX(l));
        PivotYHelper.setPivotY(this.renderNode, Dimensions.getY(l));
    }

    @Override
    public final float getTranslationX() {
        return this.translationX;
    }

    @Override
    public final float getCameraDistance() {
        return this.cameraDistance;
    }

    /**
     * Defaults are scale 1, scaleXFactor 1, alpha 1, camera distance 8 and layer type 0.
     */
    public GraphicsLayerImpl() {
        CanvasHolder holder = new CanvasHolder();
        CanvasDrawScope scope = new CanvasDrawScope();
        this.canvasHolder = holder;
        this.drawScope = scope;
        this.renderNode = RenderNodeFactory.create();
        this.size = 0L;
        RenderNodeSetup.initialize(this.renderNode);
        GraphicsLayerImpl.configureRenderNode(this.renderNode, 0);
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.scaleXFactor = 1.0f;
        this.alpha = 1.0f;
        int blendMode = BlendModes.DEFAULT;
        this.cameraDistance = 8.0f;
        this.layerType = 0;
    }
}
