/*
 * Callback set for applying structural changes to a tree of nodes N. The calls can be grouped
 * between beginChanges and endChanges.
 */
package unnamed;

public interface NodeApplier<N> {
   void beginChanges();

   void insertTopDown(int index, N instance);

   void insertBottomUp(int index, N instance);

   N current();

   void move(int from, int to, int count);

   /**
    * The default body does nothing, so implementations may leave it out.
    */
   default void endChanges() {
   }

   void down(N node);

   void remove(int index, int count);

   void clear();
}
