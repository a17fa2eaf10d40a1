/*
 * Stateless singleton that starts a drag-and-drop from a view with the given shadow builder and
 * returns the framework's result.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class DragStarter {
   @NotNull
   public static final DragStarter INSTANCE = new DragStarter();

   public final boolean start(@NotNull View view, @NotNull DragContext dragEntity, @NotNull ShadowBuilder shadowBuilder) {
      // The drag entity only gets a null check; no clip data, local state or flags are sent.
      dragEntity.getClass();
      return view.startDragAndDrop(null, shadowBuilder, null, 0);
   }
}
