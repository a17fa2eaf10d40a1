/*
 * Wraps an IntrinsicMeasurable so it can be measured like a Measurable that reports its intrinsic
 * size along one axis. Intrinsic queries and parent data go straight to the delegate. measure asks
 * for the min or max intrinsic width or height, chosen by dimension and orientation, and takes the
 * other axis from the constraints.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class IntrinsicMeasurePolicy2 implements Measurable {
   @NotNull
   public final IntrinsicMeasurable intrinsicDelegate;
   @NotNull
   public final IntrinsicMinMax dimension;
   @NotNull
   public final IntrinsicWidthHeight orientation;

   public IntrinsicMeasurePolicy2(@NotNull IntrinsicMeasurable delegate, @NotNull IntrinsicMinMax dimension, @NotNull IntrinsicWidthHeight orientation) {
      this.intrinsicDelegate = delegate;
      this.dimension = dimension;
      this.orientation = orientation;
   }

   @Override
   public final Object getParentData() {
      return this.intrinsicDelegate.getParentData();
   }

   @Override
   public final int minIntrinsicHeight(int width) {
      return this.intrinsicDelegate.minIntrinsicHeight(width);
   }

   @Override
   public final int maxIntrinsicHeight(int width) {
      return this.intrinsicDelegate.maxIntrinsicHeight(width);
   }

   @Override
   public final int minIntrinsicWidth(int height) {
      return this.intrinsicDelegate.minIntrinsicWidth(height);
   }

   @Override
   public final int maxIntrinsicWidth(int height) {
      return this.intrinsicDelegate.maxIntrinsicWidth(height);
   }

   @Override
   @NotNull
   public final BoundsNode measure(long constraints) {
      IntrinsicWidthHeight width = IntrinsicWidthHeight.Width;
      // Used for the cross axis when the constraints leave it unbounded.
      int largeDimension = 32767;
      IntrinsicMinMax max = IntrinsicMinMax.Max;
      IntrinsicMinMax minMax = this.dimension;
      IntrinsicMeasurable measurable = this.intrinsicDelegate;
      if (this.orientation == width) {
         // For width, the intrinsic width is queried at the maximum allowed height; for example,
         // Max with maxHeight 100 calls maxIntrinsicWidth(100).
         int measuredWidth = minMax == max ? measurable.maxIntrinsicWidth(ConstraintsUtils.getMaxHeight(constraints)) : measurable.minIntrinsicWidth(ConstraintsUtils.getMaxHeight(constraints));
         // Height is the constraint's max height when bounded, otherwise 32767.
         int measuredHeight = ConstraintsUtils.hasBoundedHeight(constraints) ? ConstraintsUtils.getMaxHeight(constraints) : largeDimension;
         return new FixedRangeNode(measuredWidth, measuredHeight);
      }

      // The height orientation mirrors this: the intrinsic height is queried at the maximum width,
      // and width is the bounded max width or 32767.
      int measuredHeight = minMax == max ? measurable.maxIntrinsicHeight(ConstraintsUtils.getMaxWidth(constraints)) : measurable.minIntrinsicHeight(ConstraintsUtils.getMaxWidth(constraints));
      int measuredWidth = ConstraintsUtils.hasBoundedWidth(constraints) ? ConstraintsUtils.getMaxWidth(constraints) : largeDimension;
      return new FixedRangeNode(measuredWidth, measuredHeight);
   }
}
