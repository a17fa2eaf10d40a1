/*
 * Tracks a current node while walking a tree. down saves the current node on the stack and moves
 * to the given node, and beginChanges pops the saved node back into current. clear drops every
 * saved node, returns to root and then calls the subclass's onReset hook.
 */
package unnamed;

import androidx.compose.runtime.PreconditionsKt;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractStack<T> implements NodeApplier<T> {
   /**
    * Starting node; clear always makes it current again.
    */
   public final T root;
   @NotNull
   public final ArrayList stack;
   public T current;

   public AbstractStack(T root) {
      this.root = root;
      this.stack = new ArrayList<>();
      this.current = root;
   }

   // Restores the node that was current before the last push.
   @Override
   public final void beginChanges() {
      ArrayList list = this.stack;
      // A pop with no saved node is reported as an illegal state instead of reading past the list.
      if (list.isEmpty()) {
         PreconditionsKt.throwIllegalStateException("empty stack");
         throw null;
      }

      this.current = (T)list.remove(list.size() - 1);
   }

   public abstract void onReset();

   @Override
   public final T current() {
      return this.current;
   }

   @Override
   public final void down(T node) {
      this.stack.add(this.current);
      this.current = node;
   }

   @Override
   public final void clear() {
      this.stack.clear();
      this.current = this.root;
      this.onReset();
   }
}
