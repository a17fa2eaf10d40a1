/*
 * Immutable wrapper around one packed long, where two spans are equal exactly when their packed
 * values match and the hash comes from that same long, so equal spans hash alike.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

@Immutable
public final class GridItemSpan {
   public final long packedValue;

   public GridItemSpan(long packedValue) {
      this.packedValue = packedValue;
   }

   @Override
   public final String toString() {
      return "GridItemSpan(packedValue=" + this.packedValue + ")";
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof GridItemSpan && this.packedValue == ((GridItemSpan) other).packedValue) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }
}
