package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import kotlin.collections.ArraysKt;

/**
 * Wraps a DrawScopeProvider and records every layer it creates, so flushPending can release them
 * all at once.
 */
public final class ContextTracker implements DrawScopeProvider {

   public GrowableList<GraphicsLayer> layers;
   public DrawScopeProvider delegate;


   @Override
   public final void release(@NotNull GraphicsLayer layer) {
      DrawScopeProvider provider = this.delegate;
      if(provider != null) {
         provider.release(layer);
      }

   }

   /**
    * Releases each tracked layer through the delegate, then nulls the slots so the list keeps no
    * references and is reused.
    */
   public final void flushPending() {
      GrowableList list = this.layers;
      if(list != null) {
         Object[] elements = list.elements;
         int size = list.size;

         for(int index = 0; index < size; ++index) {
            this.release((GraphicsLayer)elements[index]);
         }

         ArraysKt.fill(list.elements, (Object)null, 0, list.size);
         list.size = 0;
      }

   }

   @NotNull
   @Override
   public final GraphicsLayer createLayer() {
      DrawScopeProvider provider = this.delegate;
      if(provider == null) {
         AndroidFontResolver.throwIllegalState("GraphicsContext not provided");
         // If the call above returns, throwing null still ends the method with a
         // NullPointerException.
         throw null;
      } else {
         GraphicsLayer layer = provider.createLayer();
         GrowableList<GraphicsLayer> list = this.layers;
         // The list is created lazily when the first layer is made.
         if(list == null) {
            list = new GrowableList<>(1);
            list.add(layer);
            this.layers = list;
         } else {
            list.add(layer);
         }

         return layer;
      }
   }
}
