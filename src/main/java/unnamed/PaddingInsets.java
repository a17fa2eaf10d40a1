/*
 * Immutable holder of four integer edge values, which the constructor takes in left, top, right,
 * bottom order.
 */
package unnamed;

public final class PaddingInsets {
   public final int bottom;
   public final int left;
   public final int right;
   public final int top;

   public PaddingInsets(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }
}
