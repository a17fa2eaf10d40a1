/*
 * Immutable pair of horizontal scale and skew for text, compared by value. The no-argument
 * constructor and IDENTITY both give scale 1 and skew 0.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TextGeometricTransform {
   @NotNull
   public static final TextGeometricTransform IDENTITY = new TextGeometricTransform();
   public final float scaleX;
   public final float skewX;

   public TextGeometricTransform(float scaleX, float skewX) {
      super();
      this.scaleX = scaleX;
      this.skewX = skewX;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof TextGeometricTransform)) {
         return false;
      } else {
         TextGeometricTransform other = (TextGeometricTransform)obj;
         return this.scaleX == other.scaleX && this.skewX == other.skewX;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two values as 31 times the scale's hash plus the skew's hash, consistent with
      // equals.
      return Float.hashCode(this.scaleX) * 31 + Float.hashCode(this.skewX);
   }

   @Override
   @NotNull
   public final String toString() {
      // IDENTITY prints as TextGeometricTransform(scaleX=1.0, skewX=0.0).
      return (new StringBuilder()).append("TextGeometricTransform(scaleX=").append(this.scaleX).append(", skewX=").append(this.skewX).append(')').toString();
   }

   public TextGeometricTransform() {
      this(1.0F, 0.0F);
   }
}
