/*
 * Interface over a render node that records drawing into a display list and draws it onto a
 * canvas. It has getters and setters for transform, alpha, elevation, shadow colors, blend mode,
 * clipping, outline and render effect. Implementations report whether the node is available, true
 * by default, and whether its recorded list is valid. A nested singleton holds the default draw
 * block, which fills with a transparent rectangle.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

public interface RenderNodeApi {

   @NotNull
   ModuleDescriptor DEFAULT = ModuleDescriptor.INSTANCE;

   float getAlpha();

   /**
    * Returned as an int, while setAmbientShadowColor takes a long.
    */
   int getAmbientShadowColor();

   float getCameraDistance();

   float getElevation();

   int getBlendMode();

   @NotNull
   Matrix getMatrix();

   CachedRenderEffect getRenderEffect();

   float getRotationX();

   float getRotationY();

   float getRotationZ();

   float getScaleX();

   float getScaleY();

   float getTranslationX();

   float getTranslationY();

   /**
    * True unless an implementation overrides it.
    */
   default boolean isAvailable() {
      return true;
   }

   boolean isValid();

   void discardDisplayList();

   void draw(@NotNull DrawCanvas canvas);

   /**
    * Records the block with the given density, layout direction and layer.
    */
   void record(@NotNull Density density, @NotNull LayoutDirection layoutDirection, @NotNull GraphicsLayer layer, @NotNull Function1<? super DrawScope, Unit> block);

   void setAlpha(float alpha);

   void setAmbientShadowColor(long color);

   void setBlendMode(int blendMode);

   void setCameraDistance(float distance);

   void setClipToBounds(boolean clip);

   void setElevation(float elevation);

   void setOutline(Outline outline);

   void setPosition(long position, long size);

   void setRenderEffect(CachedRenderEffect effect);

   void setRotationX(float rotation);

   void setRotationY(float rotation);

   void setRotationZ(float rotation);

   void setScaleX(float scale);

   void setScaleY(float scale);

   void setSize(long size);

   void setSpotShadowColor(long color);

   void setTranslationX(float translation);

   void setTranslationY(float translation);

   final class ModuleDescriptor {
      public static final ModuleDescriptor INSTANCE = new ModuleDescriptor();
      @NotNull
      public static final DefaultDrawLambda DEFAULT_DRAW_BLOCK = DefaultDrawLambda.INSTANCE;
   }
}
