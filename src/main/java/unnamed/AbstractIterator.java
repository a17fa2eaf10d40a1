/*
 * Base for read-only iterators that produce values on demand. A subclass implements computeNext,
 * which must either store a value in nextValue and set state to Ready, or move state to the
 * finished ordinal. hasNext calls computeNext only when no outcome is cached. next returns
 * nextValue and resets state to NotReady, so the following hasNext computes again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractIterator<T> implements Iterator<T>, KMappedMarker {
   public T nextValue;
   @NotNull
   public IteratorState state = IteratorState.NotReady;

   public abstract void computeNext();

   @Override
   public final boolean hasNext() {
      IteratorState current = this.state;
      IteratorState failed = IteratorState.Failed;
      if (current == failed) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
      // ordinal 0: a value is waiting; ordinal 2: iteration has finished
      int ordinal = current.ordinal();
      boolean result = true;
      if (ordinal != 0) {
         if (ordinal != 2) {
            // Marking Failed before the call means that if computeNext throws or leaves state as
            // it is, the next hasNext throws instead of retrying.
            this.state = failed;
            this.computeNext();
            if (this.state == IteratorState.Ready) {
               return result;
            }
         }
         result = false;
      }
      return result;
   }

   @Override
   public final T next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      }
      this.state = IteratorState.NotReady;
      return this.nextValue;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
