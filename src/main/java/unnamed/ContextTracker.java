/*
 * Wraps a delegate GraphicsContext and records every layer it creates so they can be released
 * together later. createGraphicsLayer and releaseGraphicsLayer forward to the delegate, and
 * flushPending releases each recorded layer through it and then empties the record.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import kotlin.collections.ArraysKt;

public final class ContextTracker implements GraphicsContext {

   public GrowableList<GraphicsLayer> layers;
   public GraphicsContext delegate;


   @Override
   public final void releaseGraphicsLayer(@NotNull GraphicsLayer layer) {
      GraphicsContext provider = this.delegate;
      if(provider != null) {
         provider.releaseGraphicsLayer(layer);
      }

   }

   public final void flushPending() {
      GrowableList list = this.layers;
      if(list != null) {
         Object[] elements = list.content;
         int size = list.size;

         for(int index = 0; index < size; ++index) {
            this.releaseGraphicsLayer((GraphicsLayer)elements[index]);
         }

         // Nulling the used slots drops references to the released layers, while the backing array
         // is kept for later additions.
         ArraysKt.fill(list.content, (Object)null, 0, list.size);
         list.size = 0;
      }

   }

   @NotNull
   @Override
   public final GraphicsLayer createGraphicsLayer() {
      GraphicsContext provider = this.delegate;
      // With no delegate set, creating a layer fails with an illegal-state error before anything
      // is recorded.
      if(provider == null) {
         AndroidFontResolver.throwIllegalState("GraphicsContext not provided");
         throw null;
      } else {
         GraphicsLayer layer = provider.createGraphicsLayer();
         GrowableList<GraphicsLayer> list = this.layers;
         // The record list is allocated with capacity 1 when the first layer is created.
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
