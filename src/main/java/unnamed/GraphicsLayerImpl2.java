/*
 * Contract for a drawing layer: setters for translation, scale, rotation, pivot, alpha, clip,
 * matrix, outline, shadow elevation and colors, camera distance, render effect and compositing,
 * with getters for part of that state. It also covers sizing through setPosition, display-list
 * checks and disposal, path writing, and drawInto, which draws the layer onto a Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;

import org.jetbrains.annotations.NotNull;

public interface GraphicsLayerImpl2 {
    boolean getClip();
    int getLayoutDirection();
    float getAlpha();
    boolean isValid();
    void setScaleY(float scaleY);
    void setTranslationY(float translationY);
    void setPivotX(float pivotX);
    void setScaleX(float scaleX);
    void setLayoutDirection(int layoutDirection);
    void setAlpha(float alpha);
    void setSpotShadowColor(int color);
    void writePath(@NotNull PathData pathData, PathWriter pathWriter, @NotNull PathOptions options);
    void setPivotY(float pivotY);
    void setClip(boolean clip);
    void setMatrix(@NotNull Matrix matrix);
    void setShadowElevation(float elevation);
    void setOutlineType(int type);
    void setUseCompositingLayer(boolean useCompositingLayer);
    void setCameraDistance(float distance);
    void setAmbientShadowColor(int color);
    void setRenderEffect(CachedRenderEffect cachedRenderEffect);
    void setTranslationX(float translationX);
    int getUniqueId();
    void setRotationX(float rotationX);
    int getAmbientShadowColor();
    int getHeight();
    int getWidth();
    void setOutline(Outline outline);
    float getPivotX();
    boolean isInvalidated();
    int getSpotShadowColor();
    void setRotationZ(float rotationZ);
    void setRotationY(float rotationY);
    boolean setPosition(int left, int top, int right, int bottom);
    boolean hasDisplayList();
    void discardDisplayList();
    void drawInto(@NotNull Canvas canvas);
    void setCompositingStrategy(int strategy);

}
