/*
 * A snapshot layered over its parent, or over Snapshots.currentSnapshot when there is no parent.
 * It forwards ID, invalid set, read-only status, initialization and modification records to that
 * delegate. It keeps its own read observer, merged from the given one and the parent's. It has no
 * write observer and cannot be activated or deactivated. Disposing it can also dispose the parent.
 * Nested snapshots taken from it come from the delegate.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class NestedSnapshot extends Snapshot {
   public final boolean isRoot;
   public final Snapshot parent;
   public final boolean propagateInvalidation;
   public Function1<Object, Unit> readObserver;
   public final long creationTime;

   public NestedSnapshot(Snapshot parent, Function1 readObserver, boolean propagateInvalidation) {
      super(0, IdSet.EMPTY);
      this.parent = parent;
      this.isRoot = false;
      this.propagateInvalidation = propagateInvalidation;
      Function1<Object, Unit> parentObserver;
      // Falls back to the current snapshot's read callback when there is no parent or the parent
      // has no read observer, so the merged observer still includes an outer observer.
      if (parent == null || (parentObserver = parent.getReadObserver()) == null) {
         parentObserver = Snapshots.currentSnapshot.get().readCallback;
      }

      this.readObserver = Snapshots.mergedReadObserver(readObserver, parentObserver, false);
      this.creationTime = Clocks.now();
   }

   @Override
   @NotNull
   public final IdSet getInvalid() {
      return this.getDelegate().getInvalid();
   }

   @Override
   public final Function1 getReadObserver() {
      return this.readObserver;
   }

   @Override
   public final Function1<Object, Unit> getWriteObserver() {
      return null;
   }

   @Override
   public final void dispose() {
      this.disposed = true;
      // The parent is disposed along with this snapshot only when propagateInvalidation was set at
      // construction.
      if (this.propagateInvalidation) {
         Snapshot parentSnapshot = this.parent;
         if (parentSnapshot != null) {
            parentSnapshot.dispose();
         }
      }
   }

   @Override
   public final boolean isReadOnly() {
      return this.getDelegate().isReadOnly();
   }

   @Override
   public final int getId() {
      return this.getDelegate().getId();
   }

   @Override
   public final void activate() {
      // throw null ensures the method ends abruptly even if unsupported() returns; in that case it
      // raises a NullPointerException.
      ChatHelpers2.unsupported();
      throw null;
   }

   @Override
   public final void deactivate() {
      ChatHelpers2.unsupported();
      throw null;
   }

   @Override
   public final void notifyInitialized() {
      this.getDelegate().notifyInitialized();
   }

   @Override
   public final void recordModified(@NotNull StateObject state) {
      this.getDelegate().recordModified(state);
   }

   @Override
   @NotNull
   public final Snapshot takeNestedSnapshot(Function1<Object, Unit> readObserver) {
      Function1<Object, Unit> mergedObserver = Snapshots.mergedReadObserver(readObserver, this.readObserver, true);
      // With isRoot false, as the constructor sets it, the delegate's nested snapshot is taken
      // without an observer and wrapped in a transparent snapshot that carries the merged
      // observer.
      if (!this.isRoot) {
         return Snapshots.createTransparent(this.getDelegate().takeNestedSnapshot(null), mergedObserver, true);
      } else {
         return this.getDelegate().takeNestedSnapshot(mergedObserver);
      }
   }

   public final Snapshot getDelegate() {
      Snapshot parentSnapshot = this.parent;
      // Resolved on every call, so with no parent the delegate is whichever snapshot is current at
      // that moment.
      return parentSnapshot == null ? Snapshots.currentSnapshot.get() : parentSnapshot;
   }
}
