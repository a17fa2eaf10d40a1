/*
 * Node that keeps one acquired reference to a resource handle, replacing it during an observation
 * pass when a refresh is pending and releasing it on reset.
 */
package unnamed;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ResourceHolder extends Modifiers.Node implements ObservingNode, ResourceListener {
   public ResourceHandle.Ref resource;
   public boolean pendingRefresh;

   @Override
   public final boolean isStale() {
      return false;
   }

   @Override
   public final void onReset() {
      ResourceHandle.Ref current = this.resource;
      if (current != null) {
         current.release();
      }

      // Clearing the field after release keeps a later reset or refresh from releasing the same
      // reference twice.
      this.resource = null;
   }

   @Override
   public final void onObserve() {
      ObjectRef currentResource = new ObjectRef<>();
      // The handle is read from currentResource only after observeReads returns, and it stays null
      // if nothing was stored there.
      ObserverUtils.observeReads(this, new DispatchingAction(currentResource, 1, this));
      if (this.pendingRefresh) {
         // The old reference is released before the new one is acquired, and a null handle leaves
         // the holder empty.
         ResourceHandle.Ref previous = this.resource;
         if (previous != null) {
            previous.release();
         }

         ResourceHandle handle = (ResourceHandle) currentResource.element;
         ResourceHandle.Ref refHandle;
         if (handle != null) {
            refHandle = handle.acquire();
         } else {
            refHandle = null;
         }

         this.resource = refHandle;
      }

   }
}
