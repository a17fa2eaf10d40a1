/*
 * Corner size that adds a fixed offset to another corner size and never returns less than zero.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class OffsetShape implements CornerSize {
   public final CornerSize shape;
   public final float offset;

   public OffsetShape(float offset, @NonNull CornerSize shape) {
      // Nested offsets collapse into one. Passing offset 3 with an OffsetShape(2, base) stores
      // offset 5 and base, so equality and hashing see the flattened form.
      while (shape instanceof OffsetShape) {
         OffsetShape offsetShape = (OffsetShape) shape;
         offset += offsetShape.offset;
         shape = offsetShape.shape;
      }
      this.shape = shape;
      this.offset = offset;
   }

   @Override
   public float getCornerSize(@NonNull RectF bounds) {
      float result = shape.getCornerSize(bounds);

      // A base size of 4 with offset -6 gives 0, not -2.
      return Math.max(0, result + offset);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof OffsetShape)) {
         return false;
      }
      OffsetShape offsetShape = (OffsetShape) o;

      return shape.equals(offsetShape.shape)
            && offset == (offsetShape.offset);
   }

   @Override
   public int hashCode() {
      // Hashes the same two values that equals compares.
      return Arrays.hashCode(new Object[]{shape, offset});
   }
}
